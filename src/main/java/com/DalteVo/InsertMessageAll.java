/*
 * Inserts a message into the message-all table with only its text, opening and closing a writable
 * database on each call. The row id is assigned by the database and is not returned.
 */
package com.DalteVo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.message;

import static com.DalteVo.DataBaseHelper.*;

public class InsertMessageAll {
    Context context;
    private DataBaseHelper helper;
    ContentValues inserted_message;

    public InsertMessageAll(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    public void insertMessage(message msj) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        this.inserted_message = new ContentValues();
        this.inserted_message.put(MESSAGE_ALL_TABLE_COLUMN_MESSAGE, msj.getMessage());
        sql.insert(MESSAGE_ALL_TABLE, null, this.inserted_message);
        sql.close();
    }
}
