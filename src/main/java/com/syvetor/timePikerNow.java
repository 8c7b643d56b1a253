/*
 * Shows a time picker preset to the hour and minute of the Date stored in the fragment's
 * arguments, using the device's 12- or 24-hour setting, and hands the chosen time to
 * Saved_Message_Activity.getTime.
 */
package com.syvetor;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import com.misaza.Saved_Message_Activity;

import java.util.Date;

public class timePikerNow extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener {
    Date dates;
    Date getDate = new Date();

    /** Used when the fragment is made again after the screen turns; the time comes from its arguments. */
    public timePikerNow() {
    }

    public timePikerNow(Date dates) {
        this.dates = dates;
        Bundle args = new Bundle();
        args.putSerializable("dates", dates);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reads the Date from the arguments rather than the field, because a fragment rebuilt
        // through the empty constructor has no field value.
        dates = (Date) getArguments().getSerializable("dates");
        int hour = dates.getHours();
        int minute = dates.getMinutes();

        return new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only hour and minute change, so getDate keeps the day and seconds from when the fragment
        // was made: made at 10:15:42, picking 18:30 gives 18:30:42 that day.
        getDate.setHours(hourOfDay);
        getDate.setMinutes(minute);
        Saved_Message_Activity.getTime(getDate);


    }
}
