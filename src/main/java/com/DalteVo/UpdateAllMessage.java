package com.DalteVo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.message;

public class UpdateAllMessage {
    Context context;
    DataBaseHelper helper;
    ContentValues updatedM;

    public UpdateAllMessage(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    /**
     * Rewrites only the text of the Message_All row whose id matches msj. If no row matches,
     * nothing changes.
     */
    public void UpdateMessageAll(message msj) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        String where = "message_all_id=" + msj.getMessage_id();
        this.updatedM = new ContentValues();
        this.updatedM.put("message_all_message", msj.getMessage());
        sql.update("Message_All", this.updatedM, where, null);
        sql.close();
    }
}
