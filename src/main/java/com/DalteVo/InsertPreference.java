package com.DalteVo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class InsertPreference {
    ContentValues insertPreferenceLaunch;
    Context context;
    DataBaseHelper helper;
    ContentValues update;

    public InsertPreference(Context context) {
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    /**
     * Creates the Preference row with both flags at 0. Each call adds another row, and the getters
     * read only the first one.
     */
    public void InsertPreference() {
        SQLiteDatabase sql = this.helper.getReadableDatabase();
        this.insertPreferenceLaunch = new ContentValues();
        this.insertPreferenceLaunch.put("preference_first_launch", Integer.valueOf(0));
        this.insertPreferenceLaunch.put("preference_prevention_all", Integer.valueOf(0));
        sql.insert("Preference", null, this.insertPreferenceLaunch);
        sql.close();
    }

    /**
     * Sets the prevention flag on every Preference row, because no where clause is given.
     */
    public void UpdatePrevention(int kont) {
        SQLiteDatabase sql = this.helper.getWritableDatabase();
        this.update = new ContentValues();
        this.update.put("preference_prevention_all", Integer.valueOf(kont));
        sql.update("Preference", this.update, null, null);
        sql.close();
    }
}
