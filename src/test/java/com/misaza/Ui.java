/*
 * Acts out user steps in Robolectric tests: it finds dialogs through ShadowDialog, fills or clicks
 * their views, and answers date and time pickers. Each lookup first idles the main looper with
 * settle, so a dialog that an earlier click queued is shown before it is searched for. The picker
 * answers settle again after pressing OK, so the picker's callback has run before the test checks
 * its effect.
 */
package com.misaza;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** What a user does on the screens: open a dialog, type into it, press a button in a list row. */
public class Ui {

    /** The dialog on top once the screen has settled. */
    public static Dialog dialog() {
        settle();
        return ShadowDialog.getLatestDialog();
    }

    /** Runs what the screen has queued, such as a dialog button's answer. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the dialog's edit box and presses its OK button. */
    public static void enter(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.newMessageEditText)).setText(text);
        dialog.findViewById(R.id.OkButton).performClick();
    }

    /** Presses a button in the row at this position of the list. */
    public static void clickRow(ListView list, int position, int button) {
        // Builds a new row view from the adapter instead of using the one on screen, so the click
        // reaches whatever listener getView attached to that button. The position must be within
        // the adapter's count.
        list.getAdapter().getView(position, null, list).findViewById(button).performClick();
    }

    /** Ticks the rows at these positions in the phone book dialog and presses its OK button. */
    public static void pick(Dialog phoneBook, int... positions) {
        ListView contacts = phoneBook.findViewById(R.id.contactList);
        for (int position : positions) {
            clickRow(contacts, position, R.id.addImg);
        }
        phoneBook.findViewById(R.id.tamamButton).performClick();
    }

    /** Sets the open date picker to this day and presses its OK button. */
    public static void answerDate(int year, int month, int day) {
        DatePickerDialog picker = shown(DatePickerDialog.class);
        // updateDate counts the month from 0, so passing 0 selects January.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Sets the open time picker to this time and presses its OK button. */
    public static void answerTime(int hour, int minute) {
        TimePickerDialog picker = shown(TimePickerDialog.class);
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The newest dialog of this kind, which a dialog restored with a turned screen may cover. */
    private static <T extends Dialog> T shown(Class<T> kind) {
        settle();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The loop has no lower bound, so if no shown dialog is of this kind, get(-1) throws
        // IndexOutOfBoundsException instead of returning null.
        for (int i = dialogs.size() - 1; ; i--) {
            if (kind.isInstance(dialogs.get(i))) {
                return kind.cast(dialogs.get(i));
            }
        }
    }

    /**
     * Unlike dialog(), this reads the toast without settling the looper first.
     */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
