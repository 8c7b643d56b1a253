/*
 * Removes one scheduled message together with the contact rows that point to it.
 */
package com.DalteVo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import static com.DalteVo.DataBaseHelper.*;

public class DeleteMessage {
    Context context;
    DataBaseHelper helper ;

    public DeleteMessage(Context context){
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    public void DeleteMessage(int message_id){
        SQLiteDatabase db = this.helper.getWritableDatabase();

        String where = MESSAGE_TABLE_COLUMN_ID + "=" + message_id;
        // Contacts stores the message id under the same column name, so this clause clears the
        // recipients before the message row itself is deleted.
        db.delete(CONTACTS_TABLE,where,null);

        db.delete(MESSAGE_TABLE,where,null);

        db.close();

    }
}
