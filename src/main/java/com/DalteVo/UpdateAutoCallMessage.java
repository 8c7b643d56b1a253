package com.DalteVo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.message;

public class UpdateAutoCallMessage {
    Context context;
    DataBaseHelper helper;
    ContentValues updateM;

    public UpdateAutoCallMessage(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    /**
     * Replaces the text of the one Auto_Call_Message row chosen by message_id. Its rows in
     * Auto_Call_Message_Contact are left as they are.
     */
    public void UpdateAllMessage(int message_id, message msj) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        String Where = "call_message_id=" + message_id;
        this.updateM = new ContentValues();
        this.updateM.put("call_message_message", msj.getMessage());
        sql.update("Auto_Call_Message", this.updateM, Where, null);
        sql.close();
    }
}
