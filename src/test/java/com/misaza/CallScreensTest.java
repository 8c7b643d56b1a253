/*
 * Drives the three call screens through their dialogs with the Ui helpers and checks the database
 * after each step. It covers adding an auto reply, editing it, adding contacts to it and deleting
 * it, including a reply saved with no contact. It also covers blocking numbers while skipping
 * duplicates, and the two do-not-disturb switches, which lock each other and keep their state when
 * the screen is reopened.
 */
package com.misaza;

import static com.misaza.Ui.clickRow;
import static com.misaza.Ui.dialog;
import static com.misaza.Ui.enter;
import static com.misaza.Ui.pick;
import static com.misaza.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.DalteVo.GetAutoCall;
import com.DalteVo.GetBlocked;
import com.DalteVo.GetMessageAll;
import com.DalteVo.GetPreference;
import com.DalteVo.InsertPreference;
import com.GarveVia.myContats;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(AppTestRunner.class)
public class CallScreensTest {

    @Before
    public void phoneBook() {
        // A fresh three-entry phone book for each test. pick positions 0, 1 and 2 select these
        // entries in order.
        PhoneBook.of("Ayse", "555-1001", "Mehmet", "555-1002", "Zeynep", "555-1003");
    }

    @Test
    public void autoReplyIsAddedEditedGivenMoreContactsAndDeleted() {
        Auto_Call_Message_Reply_Activity screen = Robolectric.setupActivity(Auto_Call_Message_Reply_Activity.class);
        GetAutoCall stored = new GetAutoCall(screen);
        screen.findViewById(R.id.addAutoReplyMessageImageButton).performClick();
        Dialog text = dialog();
        // An empty text only shows a toast and leaves the dialog open, so the same dialog is used
        // again for the real text.
        enter(text, "");
        assertEquals(screen.getString(R.string.enter_message), toast());
        enter(text, "In a meeting");
        // Confirming the text opens the contact chooser; position 0 selects the first phone-book
        // entry.
        pick(dialog(), 0);
        int id = stored.GetAutoCallMessage().get(0).getMessage_id();
        assertEquals("Ayse", stored.GetAutoCallContact(id).get(0).getContactsName());
        ListView list = screen.findViewById(R.id.replyMessageListView);
        assertEquals(1, list.getAdapter().getCount());

        // clickRow presses the given button inside row 0, here the edit button, which opens a text
        // dialog.
        clickRow(list, 0, R.id.editImageButton);
        enter(dialog(), "Driving");
        assertEquals("Driving", stored.GetAutoMessageById(id).getMessage());

        // The contacts dialog of the row opens the phone book from its add button. Choosing
        // position 2 adds the third entry, and editİptal closes the dialog with the contacts
        // saved.
        clickRow(list, 0, R.id.ContactsImageButton);
        dialog().findViewById(R.id.editaddYourContactImageButton).performClick();
        pick(dialog(), 2);
        dialog().findViewById(R.id.editİptal).performClick();
        List<myContats> contacts = stored.GetAutoCallContact(id);
        assertEquals(2, contacts.size());
        // The new contact comes after the one already stored.
        assertEquals("Zeynep 555-1003", contacts.get(1).getContactsName() + " " + contacts.get(1).getPhoneNumber());

        clickRow(list, 0, R.id.deleteImageButton);
        dialog().findViewById(R.id.OkButton).performClick();
        // With the only reply deleted, both lookups return null, and the screen closes itself.
        assertNull(stored.GetAutoCallMessage());
        assertNull(stored.GetAutoCallContact(id));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void autoReplySavedWithNoContactCanBeGivenOne() {
        Auto_Call_Message_Reply_Activity screen = Robolectric.setupActivity(Auto_Call_Message_Reply_Activity.class);
        screen.findViewById(R.id.addAutoReplyMessageImageButton).performClick();
        enter(dialog(), "In a meeting");
        // pick with no positions saves the reply with an empty contact list.
        pick(dialog());
        clickRow(screen.findViewById(R.id.replyMessageListView), 0, R.id.ContactsImageButton);
        Dialog contacts = dialog();
        // Its contacts dialog opens with an empty list, yet the add button still works.
        assertEquals(0, ((ListView) contacts.findViewById(R.id.EdityourContactListView)).getAdapter().getCount());
        contacts.findViewById(R.id.editaddYourContactImageButton).performClick();
        pick(dialog(), 1);
        dialog().findViewById(R.id.editİptal).performClick();
        GetAutoCall stored = new GetAutoCall(screen);
        assertEquals("Mehmet", stored.GetAutoCallContact(stored.GetAutoCallMessage().get(0).getMessage_id())
                .get(0).getContactsName());
    }

    @Test
    public void blockedListSkipsStoredNumbersAndRemovesOne() {
        Blocked_Activity screen = Robolectric.setupActivity(Blocked_Activity.class);
        GetBlocked stored = new GetBlocked(screen);
        screen.findViewById(R.id.addBlockedImageButton).performClick();
        // Blocks two numbers. Picking position 0 again later leaves the count at 2, so a number
        // already stored is not added twice.
        pick(dialog(), 0, 1);
        assertEquals(2, stored.GetBlocked().size());
        screen.findViewById(R.id.addBlockedImageButton).performClick();
        pick(dialog(), 0);
        assertEquals(2, stored.GetBlocked().size());

        // Deleting row 0 removes the first number, so only 555-1002 remains.
        clickRow(screen.findViewById(R.id.BlockedListView), 0, R.id.dltImg);
        List<myContats> left = stored.GetBlocked();
        assertEquals(1, left.size());
        assertEquals("555-1002", left.get(0).getPhoneNumber());
    }

    @Test
    public void doNotDisturbSwitchesStoreTheirStateAndMessage() {
        // The screen reads this preference row when it opens, so it must exist first.
        new InsertPreference(RuntimeEnvironment.getApplication()).InsertPreference();
        Do_Not_Disturb_Activity screen = Robolectric.setupActivity(Do_Not_Disturb_Activity.class);
        Switch blockAll = screen.findViewById(R.id.block_all_switch);
        Switch busy = screen.findViewById(R.id.busy_switch);
        // Switching block-all on stores 1 and disables the busy switch; switching it off stores 0.
        blockAll.setChecked(true);
        assertEquals(1, new GetPreference(screen).GetPrevention());
        assertFalse(busy.isEnabled());
        blockAll.setChecked(false);
        assertEquals(0, new GetPreference(screen).GetPrevention());

        // Turning busy on opens a dialog for the message and disables block-all while the message
        // is stored.
        busy.setChecked(true);
        enter(dialog(), "Busy now");
        assertEquals("Busy now", new GetMessageAll(screen).GetAllMessage().getMessage());
        assertFalse(blockAll.isEnabled());
        screen.findViewById(R.id.editYourAllImageButton).performClick();
        enter(dialog(), "In class");
        assertEquals("In class", new GetMessageAll(screen).GetAllMessage().getMessage());
        screen.findViewById(R.id.editYourAllImageButton).performClick();
        // Exit closes the editor without changing anything: the switch stays on and the stored
        // text is kept.
        dialog().findViewById(R.id.ExitButton).performClick();
        assertTrue(busy.isChecked());
        assertEquals("In class", new GetMessageAll(screen).GetAllMessage().getMessage());

        // A new screen restores both the switch and the message text from the database.
        screen = Robolectric.setupActivity(Do_Not_Disturb_Activity.class);
        busy = screen.findViewById(R.id.busy_switch);
        assertTrue(busy.isChecked());
        assertEquals("In class", ((TextView) screen.findViewById(R.id.yourAllMessageTextView)).getText().toString());
        // Turning busy off deletes the stored message, so GetAllMessage returns null.
        busy.setChecked(false);
        assertNull(new GetMessageAll(screen).GetAllMessage());
        ((Switch) screen.findViewById(R.id.block_all_switch)).setChecked(true);

        // A block-all saved on the previous screen comes back switched on, with busy disabled.
        screen = Robolectric.setupActivity(Do_Not_Disturb_Activity.class);
        assertTrue(((Switch) screen.findViewById(R.id.block_all_switch)).isChecked());
        assertFalse(screen.findViewById(R.id.busy_switch).isEnabled());
    }
}
