/*
 * Deletes rows from the Blocked table, either all of them or one by id. Each call opens and closes
 * its own writable connection.
 */
package com.DalteVo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import static com.DalteVo.DataBaseHelper.*;

public class DeleteBlocked {

    Context context;
    DataBaseHelper helper;
    public DeleteBlocked(Context context){
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    /**
     * A null where clause makes delete remove every row.
     */
    public void BlockedDelete(){

        SQLiteDatabase db = this.helper.getWritableDatabase();
        db.delete(BLOCKED_TABLE,null,null);
        db.close();

    }
    /**
     * Matches the autoincrement id; an id with no row deletes nothing.
     */
    public void BlockedDelete(int blocked_id){
        SQLiteDatabase db = this.helper.getWritableDatabase();
        String Where = BLOCKED_TABLE_COLUMN_ID + "=" + blocked_id;
        db.delete(BLOCKED_TABLE,Where,null);
        db.close();
    }
}
