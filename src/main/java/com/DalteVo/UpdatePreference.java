/*
 * Sets the first-launch or prevention flag in the preference table to a value the caller gives.
 * Each method updates one column and leaves the other as it is.
 */
package com.DalteVo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import static com.DalteVo.DataBaseHelper.*;

public class UpdatePreference {
    ContentValues insertPreferenceLaunch;
    Context context;
    DataBaseHelper helper;

    public UpdatePreference(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    public void updatePreference(int kont) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        this.insertPreferenceLaunch = new ContentValues();
        this.insertPreferenceLaunch.put(PREFERENCE_TABLE_FIRST_LAUNCH, kont);
        // A null where clause updates every row, so with the single row InsertPreference creates,
        // this changes that row. If no row exists yet, nothing is written and GetPreference still
        // reports 2.
        sql.update(PREFERENCE_TABLE, this.insertPreferenceLaunch, null, null);
        sql.close();
    }

    public void updatePreferencePrevention(int kont) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        this.insertPreferenceLaunch = new ContentValues();
        this.insertPreferenceLaunch.put(PREFERENCE_TABLE_PREVENTION, kont);
        sql.update(PREFERENCE_TABLE, this.insertPreferenceLaunch, null, null);
        sql.close();
    }
}
