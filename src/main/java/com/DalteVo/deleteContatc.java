package com.DalteVo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.myContats;

import java.util.List;

public class deleteContatc {
    Context context;
    DataBaseHelper helper;

    public deleteContatc(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    // Replaces the message's contacts with the given list
    public void deleteAllContact(int message_id, List<myContats> contatcs) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        String where = "message_id=" + message_id;
        // The old contacts are removed before ContactInsert adds the new list. An empty list
        // leaves the message with no contacts.
        sql.delete("Contacts", where, null);
        new InsertMessage(this.context).ContactInsert(message_id, contatcs);
        sql.close();
    }

    /**
     * Deletes only the contact rows. The Send_Message row itself stays.
     */
    public void deleteAllContact(int message_id) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        String where = "message_id=" + message_id;
        sql.delete("Contacts", where, null);
        sql.close();
    }
}
