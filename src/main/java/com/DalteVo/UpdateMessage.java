package com.DalteVo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.datesAndtimes;
import com.GarveVia.message;

import java.text.SimpleDateFormat;

public class UpdateMessage {
    Context context;
    datesAndtimes dates;
    GetMessage gm;
    DataBaseHelper helper;

    public UpdateMessage(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    /**
     * Changes only the text and header. The send time is changed separately by UpdateDate.
     */
    public void UpdateMessage(message msj) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        ContentValues updatedCon = new ContentValues();
        String where = "message_id=" + msj.getMessage_id();
        updatedCon.put("message", msj.getMessage());
        updatedCon.put("message_header", msj.getMessage_header());
        sql.update("Send_Message", updatedCon, where, null);
        sql.close();
    }

    public void UpdateDate(datesAndtimes d, int mesage_id) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        ContentValues updateCon = new ContentValues();
        String where = "message_id=" + mesage_id;
        // Must match the pattern InsertMessage uses, so that every stored send time keeps one text
        // format.
        SimpleDateFormat tf = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        updateCon.put("send_date_time", tf.format(d.getDates()));
        sql.update("Send_Message", updateCon, where, null);
        sql.close();
    }
}
