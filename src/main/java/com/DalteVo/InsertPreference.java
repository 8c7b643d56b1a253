/*
 * Creates the preference row with both flags at zero and later changes its prevention flag.
 * UpdatePrevention passes no where clause, so it alters every row in the table.
 */
package com.DalteVo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import static com.DalteVo.DataBaseHelper.*;

public class InsertPreference {
    ContentValues insertPreferenceLaunch;
    Context context;
    DataBaseHelper helper;
    ContentValues update;

    public InsertPreference(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    public void InsertPreference() {
        SQLiteDatabase sql = this.helper.getReadableDatabase();
        this.insertPreferenceLaunch = new ContentValues();
        // Both flags start at 0, which differs from the sentinel 2 that GetPreference reports when
        // no row exists. Calling this again adds another row rather than replacing the first.
        this.insertPreferenceLaunch.put(PREFERENCE_TABLE_FIRST_LAUNCH, 0);
        this.insertPreferenceLaunch.put(PREFERENCE_TABLE_PREVENTION, 0);
        sql.insert(PREFERENCE_TABLE, null, this.insertPreferenceLaunch);
        sql.close();
    }

    public void UpdatePrevention(int kont) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        this.update = new ContentValues();
        this.update.put(PREFERENCE_TABLE_PREVENTION, kont);
        sql.update(PREFERENCE_TABLE, this.update, null, null);
        sql.close();
    }
}
