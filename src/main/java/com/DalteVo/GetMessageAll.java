/*
 * Fetches the first row of Message_All as a message object, or null when the table is empty. The
 * cursor and database are closed before returning.
 */
package com.DalteVo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.message;

import static com.DalteVo.DataBaseHelper.*;

public class GetMessageAll {
    Context context;
    private DataBaseHelper helper;
    String[] projection_message = {MESSAGE_ALL_TABLE_COLUMN_ID,
            MESSAGE_ALL_TABLE_COLUMN_MESSAGE};

    public GetMessageAll(Context context){
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    /**
     * The literal "AllMessage" goes in the third constructor slot, where GetMessage puts the
     * header. Any rows after the first are never read.
     */
    public message GetAllMessage(){
        SQLiteDatabase db = this.helper.getReadableDatabase();
        Cursor cursor = db.query(MESSAGE_ALL_TABLE,projection_message,null,null,null,null,null);
        message message = null;
        if(cursor.moveToNext()) {
            int message_id_index = cursor.getColumnIndex(MESSAGE_ALL_TABLE_COLUMN_ID);
            int message_index = cursor.getColumnIndex(MESSAGE_ALL_TABLE_COLUMN_MESSAGE);
            message = new message(cursor.getString(message_index), cursor.getInt(message_id_index), "AllMessage");
        }
        cursor.close();
        db.close();
        return message;
    }
}
