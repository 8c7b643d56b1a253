/*
 * Reads the first-launch and prevention flags from the preference table. Each getter opens its own
 * readable database, runs a one-column query, reads at most the first row, and closes both the
 * cursor and the database before returning.
 */
package com.DalteVo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import static com.DalteVo.DataBaseHelper.*;

public class GetPreference {
    Context context;
    /**
     * Single-column projections keep each query to the one flag its getter reads: this one serves
     * GetFirstLaunch, and projection_prevention serves GetPrevention.
     */
    String[] projection = {PREFERENCE_TABLE_FIRST_LAUNCH};
    DataBaseHelper helper;
    String[] projection_prevention = {PREFERENCE_TABLE_PREVENTION};

    public GetPreference(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    // Returns 2 when no preference row exists yet
    public int GetFirstLaunch() {
        int value = 2;
        SQLiteDatabase readableDatabase = this.helper.getReadableDatabase();
        Cursor cursor = readableDatabase.query(PREFERENCE_TABLE, this.projection, null, null, null, null, null);
        // On a fresh cursor, moveToNext lands on the first row. If the table holds several rows,
        // only the first is read; an empty table leaves the sentinel in place.
        if (cursor.moveToNext()) {
            value = cursor.getInt(cursor.getColumnIndex(PREFERENCE_TABLE_FIRST_LAUNCH));
        }
        cursor.close();
        readableDatabase.close();
        return value;
    }

    // Returns 2 when no preference row exists yet
    public int GetPrevention() {
        int value = 2;
        SQLiteDatabase readableDatabase = this.helper.getReadableDatabase();
        Cursor cursor = readableDatabase.query(PREFERENCE_TABLE, this.projection_prevention, null, null, null, null, null);
        if (cursor.moveToNext()) {
            value = cursor.getInt(cursor.getColumnIndex(PREFERENCE_TABLE_PREVENTION));
        }
        cursor.close();
        readableDatabase.close();
        return value;
    }
}
