/*
 * Stores one message directly and then changes it from its row on the saved-messages screen. The
 * changes cover text, header, date and time, including pickers that survive the screen being
 * recreated, and contacts, removing one and adding another. Finally the message is deleted. Each
 * step is checked in the database and in the row shown, and deleting the only message closes the
 * screen.
 */
package com.misaza;

import static com.misaza.Ui.answerDate;
import static com.misaza.Ui.answerTime;
import static com.misaza.Ui.clickRow;
import static com.misaza.Ui.dialog;
import static com.misaza.Ui.enter;
import static com.misaza.Ui.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.DalteVo.GetContacts;
import com.DalteVo.GetMessage;
import com.DalteVo.InsertMessage;
import com.GarveVia.datesAndtimes;
import com.GarveVia.message;
import com.GarveVia.myContats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class SavedMessageTest {

    @Test
    public void savedMessageIsChangedFromItsRowAndDeleted() throws Exception {
        PhoneBook.of("Ayse", "555-1001", "Mehmet", "555-1002", "Zeynep", "555-1003");
        // Same pattern as the stored send_date_time, so the test can parse the start date and
        // format read-back dates.
        SimpleDateFormat stored = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        new InsertMessage(RuntimeEnvironment.getApplication()).MessageInsert(new message("See you", 0, "Trip"),
                Arrays.asList(new myContats("Ayse", "555-1001", false, 0, 0),
                        new myContats("Mehmet", "555-1002", false, 0, 0)),
                new datesAndtimes(stored.parse("2027.03.05  14:30"), 0));
        // The controller is kept so the screen can be recreated while a picker is open.
        ActivityController<Saved_Message_Activity> controller = Robolectric.buildActivity(Saved_Message_Activity.class).setup();
        Saved_Message_Activity screen = controller.get();
        GetMessage messages = new GetMessage(screen);
        int id = messages.getMessages().get(0).getMessage_id();
        ListView list = screen.findViewById(R.id.savedMessageListView);
        assertEquals("Trip", rowText(list, R.id.headerTextView));
        // The row shows the day unpadded with a leading space, a short month, a two-digit year,
        // then two spaces and the time.
        assertEquals(" 5 Mar 27  14:30", rowText(list, R.id.dateTextView));

        clickRow(list, 0, R.id.MessageImageButton);
        enter(dialog(), "See you soon");
        assertEquals("See you soon", messages.getMessagesById(id).getMessage());

        // Position 4 is the header in the order date, time, message, contacts, header.
        choose(list, 4);
        enter(dialog(), "Holiday");
        assertEquals("Holiday", messages.getMessagesById(id).getMessage_header());
        assertEquals("Holiday", rowText(list, R.id.headerTextView));

        choose(list, 0);
        // Month 5 is June, zero-based, so the stored date becomes 2027.06.20.
        answerDate(2027, 5, 20);
        choose(list, 1);
        answerTime(8, 15);
        assertEquals("2027.06.20  08:15", stored.format(messages.getDatesById(id).getDates()));
        assertEquals(" 20 Jun 27  08:15", rowText(list, R.id.dateTextView));

        // Both pickers outlive turning the screen, and a leap day lands whole on a June date.
        choose(list, 0);
        // Recreated with the date dialog showing. The answer then goes to the dialog restored on
        // the new screen, which must still update the message.
        screen = controller.recreate().get();
        list = screen.findViewById(R.id.savedMessageListView);
        // 2028 with month 1 and day 29 is February 29 of a leap year, replacing the June date set
        // above.
        answerDate(2028, 1, 29);
        choose(list, 1);
        screen = controller.recreate().get();
        list = screen.findViewById(R.id.savedMessageListView);
        answerTime(21, 40);
        assertEquals("2028.02.29  21:40", stored.format(messages.getDatesById(id).getDates()));

        // Contacts: remove Ayse, add Zeynep from the phone book, save.
        clickRow(list, 0, R.id.ContactsImageButton);
        Dialog contacts = dialog();
        // Removes the first stored contact, leaving the second one to be kept alongside the new
        // pick.
        clickRow(contacts.findViewById(R.id.EdityourContactListView), 0, R.id.dltImg);
        contacts.findViewById(R.id.editaddYourContactImageButton).performClick();
        pick(dialog(), 2);
        dialog().findViewById(R.id.editİptal).performClick();
        List<myContats> saved = new GetContacts(screen).GetContact(id);
        assertEquals(2, saved.size());
        assertEquals("Mehmet", saved.get(0).getContactsName());
        assertEquals("Zeynep 555-1003", saved.get(1).getContactsName() + " " + saved.get(1).getPhoneNumber());
        GetContacts book = new GetContacts(screen);
        // GetContactbyId finds a contact row by its own id. One past the newest id returns null.
        assertEquals("Mehmet", book.GetContactbyId(saved.get(0).getContactId()).getContactsName());
        assertNull(book.GetContactbyId(saved.get(1).getContactId() + 1));

        clickRow(list, 0, R.id.deleteImageButton);
        dialog().findViewById(R.id.OkButton).performClick();
        assertNull(messages.getMessages());
        assertNull(new GetContacts(screen).GetContact(id));
        assertTrue(screen.isFinishing());
    }

    private static String rowText(ListView list, int view) {
        // Builds row 0 again from the adapter, so the text reflects the data the adapter currently
        // holds.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(view)).getText().toString();
    }

    /** Opens the row's change list and chooses date, time, message, contacts or header by position. */
    private static void choose(ListView list, int position) {
        clickRow(list, 0, R.id.editImageButton);
        ListView choices = dialog().findViewById(R.id.editallListView);
        // The position doubles as the item id, which is enough to select the choice.
        choices.performItemClick(null, position, position);
    }
}
