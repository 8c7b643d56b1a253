/*
 * Runs an InsertMessage write on its own thread. The caller hands over a message, its send time
 * and its contacts, then carries on without waiting.
 */
package com.GalvaTec;

import android.content.Context;

import com.DalteVo.InsertMessage;
import com.GarveVia.datesAndtimes;
import com.GarveVia.message;
import com.GarveVia.myContats;

import java.util.List;

public class InsertThread extends Thread {
    message message;
    datesAndtimes dates;
    List<myContats> myContats;
    Context context;
    InsertMessage ins;
    /**
     * Only stores references; nothing is written until start makes run execute on the new thread.
     */
    public InsertThread(message msg, datesAndtimes dt, List<myContats> myContats, Context context) {
        super();
        this.message = msg;
        this.dates = dt;
        this.myContats = myContats;
        this.context = context;
    }
    @Override
    public void run() {
        // InsertMessage is created inside run, so its database work happens on this thread. Its
        // call takes the contacts before the dates, the reverse of the constructor's order.
        ins=new InsertMessage(context);
        ins.MessageInsert(message,myContats,dates);

    }
}
