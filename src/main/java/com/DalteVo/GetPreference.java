package com.DalteVo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads the Preference table, which is meant to hold one row. Each getter opens and closes its own
 * database handle.
 */
public class GetPreference {
    Context context;
    String[] projection = {"preference_first_launch"};
    DataBaseHelper helper;
    String[] projection_prevention = {"preference_prevention_all"};

    public GetPreference(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    // Returns 2 when no preference row exists yet
    public int GetFirstLaunch() {
        int value = 2;
        SQLiteDatabase readableDatabase = this.helper.getReadableDatabase();
        Cursor cursor = readableDatabase.query("Preference", this.projection, null, null, null, null, null);
        // Only the first row is read. The update methods change every Preference row, so all rows
        // hold the same flags.
        if (cursor.moveToNext()) {
            value = cursor.getInt(cursor.getColumnIndex("preference_first_launch"));
        }
        cursor.close();
        readableDatabase.close();
        return value;
    }

    // Returns 2 when no preference row exists yet
    public int GetPrevention() {
        int value = 2;
        SQLiteDatabase readableDatabase = this.helper.getReadableDatabase();
        Cursor cursor = readableDatabase.query("Preference", this.projection_prevention, null, null, null, null, null);
        if (cursor.moveToNext()) {
            value = cursor.getInt(cursor.getColumnIndex("preference_prevention_all"));
        }
        cursor.close();
        readableDatabase.close();
        return value;
    }
}
