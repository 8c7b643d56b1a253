/*
 * Adds contacts to the blocked table, either a whole list through one open database or a single
 * contact. Each row holds only the contact's name and number.
 */
package com.DalteVo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.myContats;

import java.util.List;

import static com.DalteVo.DataBaseHelper.*;

public class InsertBlocked {
    ContentValues Inserted;
    Context context;
    DataBaseHelper helper;

    public InsertBlocked(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    public void InsertBlocked(List<myContats> B_contacts) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        // All rows go through the one handle opened above, which is closed once after the loop. An
        // empty list opens and closes the database without writing anything.
        for (myContats i : B_contacts) {
            this.Inserted = new ContentValues();
            this.Inserted.put(BLOCKED_TABLE_COLUMN_NAME, i.getContactsName());
            this.Inserted.put(BLOCKED_TABLE_COLUMN_NUMBER, i.getPhoneNumber());
            sql.insert(BLOCKED_TABLE, null, this.Inserted);
        }
        sql.close();
    }

    public void InsertBlocked(myContats B_contact) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        this.Inserted = new ContentValues();
        this.Inserted.put(BLOCKED_TABLE_COLUMN_NAME, B_contact.getContactsName());
        this.Inserted.put(BLOCKED_TABLE_COLUMN_NUMBER, B_contact.getPhoneNumber());
        sql.insert(BLOCKED_TABLE, null, this.Inserted);
        sql.close();
    }
}
