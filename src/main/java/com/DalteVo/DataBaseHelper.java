/*
 * Defines the SQLite schema used by the query and delete classes in this package: seven tables,
 * the constants that name their columns, and the CREATE and DROP statements built from those
 * constants. SQLiteOpenHelper runs onCreate when it first opens the Auto_Message database. It runs
 * onUpgrade when DATABASE_VERSION rises above the version stored in the file, and the upgrade
 * drops every table and rebuilds it, so stored rows do not survive. Child tables point to their
 * parent only through a shared id column, with no foreign key, so deleting a parent does not
 * remove its children by itself.
 */
package com.DalteVo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {


    /**
     * SQLiteOpenHelper gets this file name, so every helper instance built here opens the same
     * database file.
     */
    public static final String DATABASE_NAME = "Auto_Message";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file; raising it triggers
     * onUpgrade, which wipes every table.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * Scheduled messages: the text, a header and the send time, which is kept as text that
     * GetMessage parses with the pattern yyyy.MM.dd  HH:mm.
     */
    public static final String MESSAGE_TABLE = "Send_Message";
    public static final String MESSAGE_TABLE_COLUMN_ID = "message_id";
    public static final String MESSAGE_TABLE_COLUMN_MESSAGE = "message";
    public static final String MESSAGE_TABLE_COLUMN_MESSAGE_HEADER = "message_header";
    public static final String MESSAGE_TABLE_COLUMN_SEND_DATE_TIME = "send_date_time";

    /**
     * Recipients of a Send_Message row. Each row stores that message's id under the column name
     * message_id, and GetContacts and DeleteMessage find the rows by that column.
     */
    public static final String CONTACTS_TABLE = "Contacts";
    public static final String CONTACTS_TABLE_COLUMN_ID = "contacts_id";
    public static final String CONTACTS_TABLE_COLUMN_CONTACTS_NUMBER = "contacts_number";
    public static final String CONTACTS_TABLE_COLUMN_CONTACTS_NAME = "contacts_name";



    /**
     * Holds two integer flags and has no id column, so nothing in the schema limits the table to
     * one row.
     */
    public static final String PREFERENCE_TABLE = "Preference";
    public static final String PREFERENCE_TABLE_FIRST_LAUNCH = "preference_first_launch";
    public static final String PREFERENCE_TABLE_PREVENTION = "preference_prevention_all";


    public static final String BLOCKED_TABLE = "Blocked";
    public static final String BLOCKED_TABLE_COLUMN_ID = "blocked_contact_id";
    public static final String BLOCKED_TABLE_COLUMN_NAME = "blocked_contact_name";
    public static final String BLOCKED_TABLE_COLUMN_NUMBER = "blocked_contact_number";
    /**
     * Blocked numbers: an autoincrement id plus a name and a number, both required.
     */
    public static final String DATABASE_CREATE_BLOCKED_TABLE ="CREATE TABLE '"+BLOCKED_TABLE+"' ( " +
            "'"+BLOCKED_TABLE_COLUMN_ID+"' INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
            "'"+BLOCKED_TABLE_COLUMN_NAME+"' TEXT NOT NULL, " +
            "'"+BLOCKED_TABLE_COLUMN_NUMBER+"' TEXT NOT NULL);";


    /**
     * Message_All holds messages with only an id and text; GetMessageAll reads just its first row.
     */
    public static final String MESSAGE_ALL_TABLE = "Message_All";
    public static final String MESSAGE_ALL_TABLE_COLUMN_ID = "message_all_id";
    public static final String MESSAGE_ALL_TABLE_COLUMN_MESSAGE = "message_all_message";

    public static final String AUTO_CALL_MESSAGE_TABLE = "Auto_Call_Message";
    public static final String AUTO_CALL_MESSAGE_TABLE_COLUMN_ID = "call_message_id";
    public static final String AUTO_CALL_MESSAGE_TABLE_COLUMN_MESSAGE = "call_message_message";

    /**
     * Recipients of an auto-call message, linked to it by the value of call_message_id.
     */
    public static final String AUTO_CALL_MESSAGE_CONTACT_TABLE = "Auto_Call_Message_Contact";
    public static final String AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_ID = "call_message_contact_id";
    public static final String AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_CONTACT_NUMBER = "call_message_contact_number";
    public static final String AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_CONTACT_NAME = "call_message_contact_name";

    public static final String DATABASE_CREATE_MESSAGE_ALL_TABLE ="CREATE TABLE '"+MESSAGE_ALL_TABLE+"' ( " +
            "'"+MESSAGE_ALL_TABLE_COLUMN_ID+"' INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
            "'"+ MESSAGE_ALL_TABLE_COLUMN_MESSAGE+"' TEXT NOT NULL);";

    public static final String DATABASE_CREATE_AUTO_CALL_MESSAGE ="CREATE TABLE '"+AUTO_CALL_MESSAGE_TABLE+"' ( " +
            "'"+AUTO_CALL_MESSAGE_TABLE_COLUMN_ID+"' INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
            "'"+AUTO_CALL_MESSAGE_TABLE_COLUMN_MESSAGE+"' TEXT NOT NULL);";

    /**
     * The last column reuses the Auto_Call_Message id column name, so one where clause on
     * call_message_id matches rows in both tables.
     */
    public static final String DATABASE_CREATE_AUTO_CALL_MESSAGE_CONTACT ="CREATE TABLE `"+AUTO_CALL_MESSAGE_CONTACT_TABLE+"` ( " +
            "`"+AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_ID+"`\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
            "`"+AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_CONTACT_NAME+"`\tTEXT NOT NULL, " +
            "`"+AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_CONTACT_NUMBER+"`\tTEXT NOT NULL, " +
            "`"+AUTO_CALL_MESSAGE_TABLE_COLUMN_ID+"`\tINTEGER NOT NULL);";


    /**
     * All four columns are NOT NULL, so an insert must supply the message text, the header and the
     * send time.
     */
    public static final String DATABASE_CREATE_MESSAGE ="CREATE TABLE `"+MESSAGE_TABLE+"` ("+
                                                            "\t`"+MESSAGE_TABLE_COLUMN_ID+"`\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"+
                                                            "\t`"+MESSAGE_TABLE_COLUMN_MESSAGE+"`\tTEXT NOT NULL,"+
                                                           "   '"+MESSAGE_TABLE_COLUMN_MESSAGE_HEADER+"' TEXT NOT NULL,"+
                                                            "\t`"+MESSAGE_TABLE_COLUMN_SEND_DATE_TIME+"`\tTEXT NOT NULL);";

    /**
     * Both flags are required integers; the schema does not restrict which values they take.
     */
    public static final String DATABASE_CREATE_PREFERENCE_TABLE ="CREATE TABLE '"+PREFERENCE_TABLE+"' ( "+
                                                        "'"+PREFERENCE_TABLE_FIRST_LAUNCH+"' INTEGER NOT NULL, " +
                                                         " '"+PREFERENCE_TABLE_PREVENTION+"' INTEGER NOT NULL);";


    
    /**
     * The fourth column takes its name from MESSAGE_TABLE_COLUMN_ID and ties each contact row to a
     * Send_Message row by value only.
     */
    public static final String DATABASE_CREATE_CONTACTS ="CREATE TABLE `"+CONTACTS_TABLE+"` ("+
                                                            " `"+CONTACTS_TABLE_COLUMN_ID+"`\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"+
                                                            " `"+CONTACTS_TABLE_COLUMN_CONTACTS_NAME+"`\tTEXT NOT NULL,"+
                                                            " `"+CONTACTS_TABLE_COLUMN_CONTACTS_NUMBER+"`\tTEXT NOT NULL,"+
                                                            " `"+MESSAGE_TABLE_COLUMN_ID+"`\tINTEGER NOT NULL);";

    /**
     * One statement per table, split on ';' by onUpgrade, since execSQL runs a single statement.
     */
    public static final String DATABASE_DROP="DROP TABLE IF EXISTS Contacts; DROP TABLE IF EXISTS Send_Message; " +
            "DROP TABLE IF EXISTS Preference; DROP TABLE IF EXISTS Blocked; DROP TABLE IF EXISTS Message_All; " +
            "DROP TABLE IF EXISTS Auto_Call_Message; DROP TABLE IF EXISTS Auto_Call_Message_Contact;";
    /**
     * A null cursor factory makes queries return the default cursor type. The file is not opened
     * until a getReadableDatabase or getWritableDatabase call.
     */
    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs once, when the database file is first created. The tables have no foreign keys, so the
     * order of creation does not matter.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE_MESSAGE);
        db.execSQL(DATABASE_CREATE_CONTACTS);
        db.execSQL(DATABASE_CREATE_PREFERENCE_TABLE);
        db.execSQL(DATABASE_CREATE_BLOCKED_TABLE);
        db.execSQL(DATABASE_CREATE_MESSAGE_ALL_TABLE);
        db.execSQL(DATABASE_CREATE_AUTO_CALL_MESSAGE);
        db.execSQL(DATABASE_CREATE_AUTO_CALL_MESSAGE_CONTACT);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // String.split drops the trailing empty piece after the final ';', so exactly seven DROP
        // statements run. Each uses IF EXISTS, so a missing table causes no error.
        for (String drop : DATABASE_DROP.split(";")) {
            db.execSQL(drop);
        }
        // Rebuilds the schema at the current version once every table is gone, which means all
        // earlier rows are lost.
        this.onCreate(db);
    }

}
