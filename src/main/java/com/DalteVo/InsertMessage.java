/*
 * Saves a message with its header and formatted send time, then records each recipient contact
 * against the new message's row id. MessageInsert inserts the message row, closes the database and
 * hands the id to ContactInsert, which reopens it and writes one contacts row per entry.
 * deleteContatc also reuses ContactInsert to rewrite a message's contacts.
 */
package com.DalteVo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.datesAndtimes;
import com.GarveVia.message;
import com.GarveVia.myContats;

import java.text.SimpleDateFormat;
import java.util.List;

import static com.DalteVo.DataBaseHelper.*;

public class InsertMessage {
    Context context;
    private DataBaseHelper helper;
    ContentValues inserted_contacts;
    ContentValues inserted_message;

    public InsertMessage(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    public void MessageInsert(message msj, List<myContats> contats, datesAndtimes d) {
        this.inserted_message = new ContentValues();
        this.inserted_message.put(MESSAGE_TABLE_COLUMN_MESSAGE, msj.getMessage());
        this.inserted_message.put(MESSAGE_TABLE_COLUMN_MESSAGE_HEADER, msj.getMessage_header());
        // The send time is stored as text: four-digit year, two-digit month and day separated by
        // dots, two spaces, then the 24-hour hour and minute. UpdateMessage.UpdateDate writes the
        // same pattern, so the column stays uniform.
        this.inserted_message.put(MESSAGE_TABLE_COLUMN_SEND_DATE_TIME,
                new SimpleDateFormat( "yyyy.MM.dd  HH:mm").format(d.getDates()));
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        long message_id = sql.insert(MESSAGE_TABLE, null, this.inserted_message);
        sql.close();
        ContactInsert(message_id, contats);
    }

    public void ContactInsert(long message_id, List<myContats> contats) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        for (myContats c : contats) {
            this.inserted_contacts = new ContentValues();
            this.inserted_contacts.put(CONTACTS_TABLE_COLUMN_CONTACTS_NAME, c.getContactsName());
            this.inserted_contacts.put(CONTACTS_TABLE_COLUMN_CONTACTS_NUMBER, c.getPhoneNumber());
            this.inserted_contacts.put(MESSAGE_TABLE_COLUMN_ID, message_id);
            sql.insert(CONTACTS_TABLE, null, this.inserted_contacts);
        }
        sql.close();
    }
}
