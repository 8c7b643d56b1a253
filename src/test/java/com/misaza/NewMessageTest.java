/*
 * Walks the new-message wizard page by page: message text, contacts from the phone book, date and
 * time, and finally a header. The message is stored on a background thread, so rows are read only
 * after polling for them. One test saves a full message and checks its stored text, header, date
 * format and contacts. The other checks that each page refuses to move on until it is filled and
 * that an empty header stores nothing.
 */
package com.misaza;

import static com.misaza.Ui.answerDate;
import static com.misaza.Ui.answerTime;
import static com.misaza.Ui.dialog;
import static com.misaza.Ui.enter;
import static com.misaza.Ui.pick;
import static com.misaza.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.DalteVo.DataBaseHelper;
import com.DalteVo.GetMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class NewMessageTest {
    New_Message_Activity wizard;
    ViewFlipper pages;

    @Before
    public void openWizard() {
        // The phone book must be registered before the wizard starts, because its contact dialogs
        // query it.
        PhoneBook.of("Ayse", "555-1001", "Mehmet", "555-1002", "Zeynep", "555-1003");
        wizard = Robolectric.setupActivity(New_Message_Activity.class);
        // The launch screen has made the database before the wizard is reached.
        new DataBaseHelper(wizard).getWritableDatabase().close();
        pages = wizard.findViewById(R.id.MainFilipper);
    }

    @Test
    public void wizardStoresTheMessageWithItsContactsDateAndTime() throws Exception {
        click(R.id.addNewMessageImageButton);
        enter(dialog(), "Happy birthday");
        click(R.id.nextImageButton);
        click(R.id.addNewContactImageButton);
        pick(dialog(), 0, 2);
        click(R.id.nextImageButton1);
        // The month is zero-based, so 2 is March, which later reads back as 2027.03.05.
        pickDate(2027, 2, 5);
        pickTime(14, 30);
        click(R.id.nextImageButton2);
        // The last page also offers the phone book. It lists all three entries, and confirming
        // with nothing picked leaves the saved contacts unchanged.
        click(R.id.addYourContactImageButton);
        assertEquals(3, phoneBookRows());
        pick(dialog());
        click(R.id.acceptImageButton);
        enter(dialog(), "Birthday");

        Cursor row = query("SELECT message, message_header, send_date_time, message_id FROM Send_Message");
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("Happy birthday", row.getString(0));
        assertEquals("Birthday", row.getString(1));
        // The date is stored as yyyy.MM.dd, two spaces, then HH:mm.
        assertEquals("2027.03.05  14:30", row.getString(2));
        // Sorting by name fixes the order, so the first row is the contact picked at position 0.
        Cursor contacts = query("SELECT contacts_name, contacts_number FROM Contacts WHERE message_id = "
                + row.getInt(3) + " ORDER BY contacts_name");
        contacts.moveToFirst();
        assertEquals("Ayse 555-1001", contacts.getString(0) + " " + contacts.getString(1));
        contacts.moveToNext();
        assertEquals("Zeynep 555-1003", contacts.getString(0) + " " + contacts.getString(1));
        assertEquals(2, contacts.getCount());
        assertEquals(Main_Menu_Activity.class.getName(),
                shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());

        // The next wizard starts with no date or time picked.
        wizard = Robolectric.setupActivity(New_Message_Activity.class);
        click(R.id.editDateImageButton);
        assertEquals(wizard.getString(R.string.no_date), toast());
        click(R.id.editTimeImageButton);
        assertEquals(wizard.getString(R.string.no_time), toast());
    }

    @Test
    public void eachPageRefusesToGoOnUntilItIsFilled() throws Exception {
        click(R.id.nextImageButton);
        assertEquals(wizard.getString(R.string.message_warnings), toast());
        click(R.id.addNewMessageImageButton);
        enter(dialog(), "Happy birthday");
        click(R.id.nextImageButton);

        click(R.id.nextImageButton1);
        assertEquals(wizard.getString(R.string.contacts_warnings), toast());
        click(R.id.addNewContactImageButton);
        // Confirming with nothing picked leaves the list empty. The chooser is reopened, still
        // showing three rows, and position 1 is picked.
        pick(dialog());
        click(R.id.addNewContactImageButton);
        assertEquals(3, phoneBookRows());
        pick(dialog(), 1);
        click(R.id.nextImageButton1);

        // Both are cleared so that the page starts with neither a date nor a time.
        click(R.id.deleteDateImageButton);
        click(R.id.deleteTimeImageButton);
        click(R.id.nextImageButton2);
        assertEquals(wizard.getString(R.string.pick_date_and_time), toast());
        pickDate(2027, 2, 5);
        click(R.id.nextImageButton2);
        assertEquals(wizard.getString(R.string.pick_time), toast());
        // With a date but no time, the flipper stays on page 2, and only moves to 3 once the time
        // is set.
        assertEquals(2, pages.getDisplayedChild());
        pickTime(9, 0);
        click(R.id.nextImageButton2);
        assertEquals(3, pages.getDisplayedChild());

        click(R.id.acceptImageButton);
        enter(dialog(), "");
        assertEquals(wizard.getString(R.string.enter_message_header), toast());
        // The pause gives any background save time to finish before the check that nothing was
        // stored.
        Thread.sleep(200);
        assertNull(new GetMessage(wizard).getMessages());
    }

    private void click(int button) {
        wizard.findViewById(button).performClick();
    }

    private static int phoneBookRows() {
        return ((ListView) dialog().findViewById(R.id.contactList)).getAdapter().getCount();
    }

    private void pickDate(int year, int month, int day) {
        click(R.id.addCalendarImageButton);
        answerDate(year, month, day);
    }

    private void pickTime(int hour, int minute) {
        click(R.id.addClockImageButton);
        answerTime(hour, minute);
    }

    /** Waits for InsertThread, which stores the message on its own thread, then reads its rows. */
    private Cursor query(String sql) throws InterruptedException {
        // Polls at most 50 times, 100 ms apart, for up to 5 s. It then runs the query whether or
        // not a message has appeared.
        for (int i = 0; i < 50 && new GetMessage(wizard).getMessages() == null; i++) {
            Thread.sleep(100);
        }
        return new DataBaseHelper(wizard).getReadableDatabase().rawQuery(sql, null);
    }
}
