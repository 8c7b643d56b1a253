/*
 * Loads the whole Blocked table as a list of myContats. It returns null instead of an empty list
 * when no row exists, and it closes its cursor and database before returning.
 */
package com.DalteVo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.myContats;

import java.util.ArrayList;
import java.util.List;

import static com.DalteVo.DataBaseHelper.*;

public class GetBlocked {
    /**
     * Id, name and number are read back by name through getColumnIndex.
     */
    String[] projection = {BLOCKED_TABLE_COLUMN_ID,
                            BLOCKED_TABLE_COLUMN_NAME,
                            BLOCKED_TABLE_COLUMN_NUMBER};

    Context context;
    DataBaseHelper helper;
    public GetBlocked(Context context){
        this.context =context;
        this.helper = new DataBaseHelper(context);
    }

    public List<myContats> GetBlocked(){
        SQLiteDatabase db = this.helper.getReadableDatabase();
        Cursor cursor= db.query(BLOCKED_TABLE,projection,null,null,null,null,null);
        List<myContats> blocked = new ArrayList<>();
        // After the emptiness test, the rewind lets the loop start at the first row.
        if(cursor.moveToNext()){
            cursor.moveToPrevious();
            while(cursor.moveToNext()){
                int blocked_id_index = cursor.getColumnIndex(BLOCKED_TABLE_COLUMN_ID);
                int blocked_name_index = cursor.getColumnIndex(BLOCKED_TABLE_COLUMN_NAME);
                int blocked_number_index = cursor.getColumnIndex(BLOCKED_TABLE_COLUMN_NUMBER);


                // Blocked rows have no message link, so 0 fills the last position.
                blocked.add(new myContats(cursor.getString(blocked_name_index),cursor.getString(blocked_number_index),
                        true,cursor.getInt(blocked_id_index),0));
            }
            cursor.close();
            db.close();
            return blocked;

        }else{
            cursor.close();
            db.close();
            return null;
        }

    }
}
