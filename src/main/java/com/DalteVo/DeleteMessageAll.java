/*
 * Empties the Message_All table in one call, using its own writable connection.
 */
package com.DalteVo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import static com.DalteVo.DataBaseHelper.*;

public class DeleteMessageAll {
    Context context;
    DataBaseHelper helper ;

    public DeleteMessageAll(Context context){
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    public void DeleteMessageAll(){
        SQLiteDatabase db = this.helper.getWritableDatabase();
        // With a null where clause, every row is removed.
        db.delete(MESSAGE_ALL_TABLE,null,null);
        db.close();

    }
}
