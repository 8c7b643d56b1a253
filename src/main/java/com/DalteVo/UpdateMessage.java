/*
 * Edits a stored message row by id: UpdateMessage rewrites its text and header, and UpdateDate
 * rewrites only its send time. Each call opens and closes its own writable database, so the two
 * can be called in either order.
 */
package com.DalteVo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.datesAndtimes;
import com.GarveVia.message;

import java.text.SimpleDateFormat;

import static com.DalteVo.DataBaseHelper.*;

public class UpdateMessage {
    Context context;
    datesAndtimes dates;
    GetMessage gm;
    DataBaseHelper helper;

    public UpdateMessage(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    public void UpdateMessage(message msj) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        ContentValues updatedCon = new ContentValues();
        // The id comes from the message object here, while UpdateDate takes it as a separate
        // argument.
        String where = MESSAGE_TABLE_COLUMN_ID + "=" + msj.getMessage_id();
        updatedCon.put(MESSAGE_TABLE_COLUMN_MESSAGE, msj.getMessage());
        updatedCon.put(MESSAGE_TABLE_COLUMN_MESSAGE_HEADER, msj.getMessage_header());
        sql.update(MESSAGE_TABLE, updatedCon, where, null);
        sql.close();
    }

    public void UpdateDate(datesAndtimes d, int mesage_id) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        ContentValues updateCon = new ContentValues();
        String where = MESSAGE_TABLE_COLUMN_ID + "=" + mesage_id;
        // This is the same pattern InsertMessage uses, so edited and newly inserted send times
        // share one text format.
        SimpleDateFormat tf = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        updateCon.put(MESSAGE_TABLE_COLUMN_SEND_DATE_TIME, tf.format(d.getDates()));
        sql.update(MESSAGE_TABLE, updateCon, where, null);
        sql.close();
    }
}
