package com.DalteVo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.message;

public class InsertMessageAll {
    Context context;
    private DataBaseHelper helper;
    ContentValues inserted_message;

    public InsertMessageAll(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    /**
     * Adds one Message_All row holding only the text. The database assigns the row id, and it is
     * not returned to the caller.
     */
    public void insertMessage(message msj) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        this.inserted_message = new ContentValues();
        this.inserted_message.put("message_all_message", msj.getMessage());
        sql.insert("Message_All", null, this.inserted_message);
        sql.close();
    }
}
