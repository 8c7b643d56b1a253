/*
 * Shows a date dialog that opens on the current day. When the user confirms, it writes the chosen
 * day, month and year into the fragment's own Date and passes that Date to the static
 * New_Message_Activity.getDate. The hour and minute in that Date stay as they were when the
 * fragment was created.
 */
package com.syvetor;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.misaza.New_Message_Activity;

import java.util.Date;

/**
 * Date picker of the new message wizard. It opens on today and hands the picked day to
 * New_Message_Activity.getDate.
 */
public class datePicker extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {
    /**
     * Set to the current moment when the fragment is created. onCreateDialog reads it, and
     * onDateSet overwrites only its day, month and year.
     */
    Date getDate = new Date();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Date.getYear() counts from 1900, the picker expects the full year
        int year = getDate.getYear() + 1900;
        // Date and DatePickerDialog both count months from 0, so the month passes through
        // unchanged; March is 2 in both.
        int month = getDate.getMonth();
        int day = getDate.getDate();

        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        getDate.setDate(day);
        getDate.setMonth(month);
        // The picker reports the full year, but Date.setYear takes years since 1900, so 2027 is
        // stored as 127.
        getDate.setYear(year - 1900);
        New_Message_Activity.getDate(getDate);

    }

}
