/*
 * Stores an auto-call message and links a list of contacts to it. CallMessageInsert writes the
 * message row, closes the database and passes the new row id to InsertAllMessageContact, which
 * reopens the database and writes one contact row per list entry carrying that id.
 */
package com.DalteVo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.message;
import com.GarveVia.myContats;

import java.util.List;

import static com.DalteVo.DataBaseHelper.*;

public class InsertAutoCallMessage {
    Context context;
    private DataBaseHelper helper;
    ContentValues inserted_contacts;
    ContentValues inserted_message;

    public InsertAutoCallMessage(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    public void CallMessageInsert(message msj, List<myContats> contats) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        this.inserted_message = new ContentValues();
        this.inserted_message.put(AUTO_CALL_MESSAGE_TABLE_COLUMN_MESSAGE, msj.getMessage());
        // The returned row id, or -1 if the insert fails, becomes the message id written on every
        // contact row.
        long m_id = sql.insert(AUTO_CALL_MESSAGE_TABLE,
                null, this.inserted_message);
        sql.close();
        InsertAllMessageContact(contats, m_id);
    }

    public void InsertAllMessageContact(List<myContats> contats, long m_id) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        // One ContentValues is reused across the loop. Each pass overwrites all three keys, so
        // every row gets the current contact's name and number.
        this.inserted_contacts = new ContentValues();
        for (myContats i : contats) {
            this.inserted_contacts.put(AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_CONTACT_NAME, i.getContactsName());
            this.inserted_contacts.put(AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_CONTACT_NUMBER, i.getPhoneNumber());
            this.inserted_contacts.put(AUTO_CALL_MESSAGE_TABLE_COLUMN_ID, m_id);
            sql.insert(AUTO_CALL_MESSAGE_CONTACT_TABLE, null, this.inserted_contacts);
        }
        sql.close();
    }
}
