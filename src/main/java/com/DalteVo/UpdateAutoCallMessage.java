/*
 * Replaces the text of one auto-call message row, chosen by an id passed separately from the
 * message object. The contacts linked to that row are not touched.
 */
package com.DalteVo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.message;

import static com.DalteVo.DataBaseHelper.*;

public class UpdateAutoCallMessage {
    Context context;
    DataBaseHelper helper;
    ContentValues updateM;

    public UpdateAutoCallMessage(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    public void UpdateAllMessage(int message_id, message msj) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        // Only the row whose id equals message_id changes; an id that matches no row leaves the
        // table unchanged.
        String Where = AUTO_CALL_MESSAGE_TABLE_COLUMN_ID + "=" + message_id;
        this.updateM = new ContentValues();
        this.updateM.put(AUTO_CALL_MESSAGE_TABLE_COLUMN_MESSAGE, msj.getMessage());
        sql.update(AUTO_CALL_MESSAGE_TABLE, this.updateM, Where, null);
        sql.close();
    }
}
