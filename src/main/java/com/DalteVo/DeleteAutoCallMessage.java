/*
 * Removes auto-call messages and their recipient rows. Each call opens a writable database and
 * closes it before returning.
 */
package com.DalteVo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import static com.DalteVo.DataBaseHelper.*;

public class DeleteAutoCallMessage {
    Context context;
    DataBaseHelper helper ;

    public DeleteAutoCallMessage(Context context){
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    public void DeleteMessage(int message_id){
        // The contact table names its link column call_message_id as well, so this one clause
        // works in both tables; for example, message_id 7 gives call_message_id=7.
        String where = AUTO_CALL_MESSAGE_TABLE_COLUMN_ID + "=" + message_id;
        SQLiteDatabase db = this.helper.getWritableDatabase();
        // Recipients are removed first, since no foreign key would remove them along with the
        // message.
        db.delete(AUTO_CALL_MESSAGE_CONTACT_TABLE,where,null);
        db.delete(AUTO_CALL_MESSAGE_TABLE,where,null);
        db.close();
    }

    /**
     * Clears only the recipients and leaves the message row in place.
     */
    public void DeleteMessageContact(int message_id){
        String where = AUTO_CALL_MESSAGE_TABLE_COLUMN_ID + "=" + message_id;
        SQLiteDatabase db = this.helper.getWritableDatabase();
        db.delete(AUTO_CALL_MESSAGE_CONTACT_TABLE,where,null);
        db.close();
    }
}
