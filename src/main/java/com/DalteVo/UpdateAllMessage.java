/*
 * Rewrites the text of one message-all row, matched by the id held in the given message; its other
 * columns are left unchanged.
 */
package com.DalteVo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.message;

import static com.DalteVo.DataBaseHelper.*;

public class UpdateAllMessage {
    Context context;
    DataBaseHelper helper;
    ContentValues updatedM;

    public UpdateAllMessage(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    public void UpdateMessageAll(message msj) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        // An id with no matching row makes the update affect nothing, and no error is raised.
        String where = MESSAGE_ALL_TABLE_COLUMN_ID + "=" + msj.getMessage_id();
        this.updatedM = new ContentValues();
        this.updatedM.put(MESSAGE_ALL_TABLE_COLUMN_MESSAGE, msj.getMessage());
        sql.update(MESSAGE_ALL_TABLE, this.updatedM, where, null);
        sql.close();
    }
}
