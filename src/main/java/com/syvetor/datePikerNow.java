package com.syvetor;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.misaza.Saved_Message_Activity;

import java.util.Date;

public class datePikerNow extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {
    Date dates;
    Date getDate=new Date();

    /** Used when the fragment is made again after the screen turns; the date comes from its arguments. */
    public datePikerNow(){
    }

    public datePikerNow(Date dates){
   this.dates=dates;
        Bundle args = new Bundle();
        args.putSerializable("dates", dates);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dates = (Date) getArguments().getSerializable("dates");

        // Date.getYear() counts from 1900, the picker expects the full year
        int year=dates.getYear()+1900;
        // Date and the picker both count months from 0, so no offset applies.
        int month=dates.getMonth();
        int day= dates.getDate();

        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        getDate.setDate(day);
        getDate.setMonth(month);
        // Date stores years since 1900, so 2024 becomes 124. The time of day keeps its value from
        // when this fragment was created.
        getDate.setYear(year-1900);
        Saved_Message_Activity.getDate(getDate);


    }

}
