/*
 * Shows a time dialog that opens at the current hour and minute, in 12- or 24-hour form to match
 * the device setting. On confirm it writes the chosen hour and minute into the fragment's Date and
 * passes that Date to the static New_Message_Activity.gettime.
 */
package com.syvetor;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import com.misaza.New_Message_Activity;

import java.util.Date;

/**
 * Time picker of the new message wizard. It opens on the current time and hands the picked hour
 * and minute to New_Message_Activity.gettime.
 */
public class timePicker extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener {
    Date getDate = new Date();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int hour = getDate.getHours();
        int minute = getDate.getMinutes();

        return new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only the hour and minute change. The date and the seconds stay from the moment the
        // fragment was created.
        getDate.setHours(hourOfDay);
        getDate.setMinutes(minute);
        New_Message_Activity.gettime(getDate);

    }
}
