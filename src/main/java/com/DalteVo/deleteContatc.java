/*
 * Removes the contacts linked to a message id, and can optionally add a new list so the message
 * ends up with exactly those recipients.
 */
package com.DalteVo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.myContats;

import java.util.List;

import static com.DalteVo.DataBaseHelper.*;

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
        String where = MESSAGE_TABLE_COLUMN_ID + "=" + message_id;
        // Deleting before inserting keeps old and new contacts from mixing. An empty list leaves
        // the message with no contacts at all.
        sql.delete(CONTACTS_TABLE, where, null);
        new InsertMessage(this.context).ContactInsert(message_id, contatcs);
        sql.close();
    }

    public void deleteAllContact(int message_id) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        String where = MESSAGE_TABLE_COLUMN_ID + "=" + message_id;
        sql.delete(CONTACTS_TABLE, where, null);
        sql.close();
    }
}
