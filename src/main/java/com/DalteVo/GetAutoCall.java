/*
 * Reads auto-call messages and their recipients into message and myContats objects for callers.
 * Each method opens a readable database, walks a cursor, and closes both before returning, so
 * nothing it returns depends on an open cursor. The list methods return null instead of an empty
 * list when nothing matches, so callers must check for null. Contacts are tied to a message only
 * through the shared call_message_id column.
 */
package com.DalteVo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.message;
import com.GarveVia.myContats;

import java.util.ArrayList;
import java.util.List;

import static com.DalteVo.DataBaseHelper.*;

public class GetAutoCall {

    Context context;
    DataBaseHelper helper ;
    /**
     * Columns read from Auto_Call_Message; getColumnIndex finds each name within this projection.
     */
    String[] projection_message = {AUTO_CALL_MESSAGE_TABLE_COLUMN_ID,
            AUTO_CALL_MESSAGE_TABLE_COLUMN_MESSAGE};

    /**
     * Includes the parent message id so that the no-argument GetAutoCallContact can report which
     * message each contact belongs to.
     */
    String[] projection_contact = {   AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_ID,
            AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_CONTACT_NUMBER,
            AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_CONTACT_NAME,
            AUTO_CALL_MESSAGE_TABLE_COLUMN_ID};

    public GetAutoCall(Context context){
        this.context = context;
        this.helper = new DataBaseHelper(context);
    }

    /**
     * Returns every auto-call message, or null when the table is empty.
     */
    public List<message> GetAutoCallMessage(){
        SQLiteDatabase db = this.helper.getReadableDatabase();
        Cursor cr =db.query(AUTO_CALL_MESSAGE_TABLE,projection_message,null,null,null,null,null);

        List<message> getm = new ArrayList<>();
        // The first moveToNext only tests whether any row exists. moveToPrevious then steps back
        // before that row, so the while loop reads it too.
        if(cr.moveToNext()){
            cr.moveToPrevious();
            while(cr.moveToNext()){
                int msg_id_index = cr.getColumnIndex(AUTO_CALL_MESSAGE_TABLE_COLUMN_ID);
                int msg_index = cr.getColumnIndex(AUTO_CALL_MESSAGE_TABLE_COLUMN_MESSAGE);
               // The literal "AutoCall" fills the third constructor slot, where GetMessage passes
               // the stored header.
               getm.add(new message(cr.getString(msg_index),cr.getInt(msg_id_index),"AutoCall"));
            }
            cr.close();
            db.close();
            return getm;
        }else{
            cr.close();
            db.close();
            return null;
        }
    }

    /**
     * Returns the first matching row, or null when none matches. It reads at most one row, so it
     * needs no rewind.
     */
    public message GetAutoMessageById(int message_id){
        SQLiteDatabase db = this.helper.getReadableDatabase();
        String Where = AUTO_CALL_MESSAGE_TABLE_COLUMN_ID+"="+message_id;

        // This overload adds a limit argument, left null, so no LIMIT is applied.
        Cursor cursor=db.query(AUTO_CALL_MESSAGE_TABLE,projection_message,Where,null,null,null,null,null);
        message message = null;
        if(cursor.moveToNext()){
            int msg_id_index = cursor.getColumnIndex(AUTO_CALL_MESSAGE_TABLE_COLUMN_ID);
            int msg_index = cursor.getColumnIndex(AUTO_CALL_MESSAGE_TABLE_COLUMN_MESSAGE);
            message = new message(cursor.getString(msg_index),cursor.getInt(msg_id_index),"AutoCall");
        }
        cursor.close();
        db.close();
        return message;
    }

    /**
     * Returns the recipients of one auto-call message, or null when it has none. The message id
     * comes from the argument, because the where clause already fixes it.
     */
    public List<myContats> GetAutoCallContact(int message_id){
        SQLiteDatabase db = this.helper.getReadableDatabase();
        String Where = AUTO_CALL_MESSAGE_TABLE_COLUMN_ID+"="+message_id;
        Cursor cursor =db.query(AUTO_CALL_MESSAGE_CONTACT_TABLE,projection_contact,Where,null,null,null,null);
        List<myContats> getContact = new ArrayList<>();

        if(cursor.moveToNext()){
            cursor.moveToPrevious();
            while(cursor.moveToNext()){
                int contact_id_index = cursor.getColumnIndex(AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_ID);
                int contact_name_index = cursor.getColumnIndex(AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_CONTACT_NAME);
                int contact_number_index = cursor.getColumnIndex(AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_CONTACT_NUMBER);


                // Every contact built here gets the same true flag, and its message id is the
                // argument.
                getContact.add(new myContats(cursor.getString(contact_name_index),cursor.getString(contact_number_index),
                        true,cursor.getInt(contact_id_index),message_id));
            }
            cursor.close();
            db.close();
            return getContact;
        }else{
            cursor.close();
            db.close();
            return null;
        }

    }

    /**
     * Returns the recipients of all auto-call messages, or null when there are none; here each
     * row's own call_message_id fills the last field.
     */
    public  List<myContats> GetAutoCallContact(){
        SQLiteDatabase db = this.helper.getReadableDatabase();

        Cursor cursor =db.query(AUTO_CALL_MESSAGE_CONTACT_TABLE,projection_contact,null,null,null,null,null);
        List<myContats> getContact = new ArrayList<>();

        if(cursor.moveToNext()){
            cursor.moveToPrevious();
            while(cursor.moveToNext()){
                int contact_id_index = cursor.getColumnIndex(AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_ID);
                int contact_name_index = cursor.getColumnIndex(AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_CONTACT_NAME);
                int contact_number_index = cursor.getColumnIndex(AUTO_CALL_MESSAGE_CONTACT_TABLE_COLUMN_CONTACT_NUMBER);
                // This is the only method in the class that reads the link column back from the
                // row.
                int message_id_index = cursor.getColumnIndex(AUTO_CALL_MESSAGE_TABLE_COLUMN_ID);

                getContact.add(new myContats(cursor.getString(contact_name_index),cursor.getString(contact_number_index),
                        true,cursor.getInt(contact_id_index),cursor.getInt(message_id_index)));
            }
            cursor.close();
            db.close();
            return getContact;
        }else{
            cursor.close();
            db.close();
            return null;
        }
    }

}
