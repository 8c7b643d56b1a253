/*
 * Reads rows of the Contacts table and wraps them in myContats objects, either all recipients of
 * one Send_Message row or a single contact by its id. Each call opens and closes its own readable
 * database. Results are also kept in the contacts and Singlecontact fields, which the next call
 * overwrites.
 */
package com.DalteVo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.myContats;

import java.util.ArrayList;
import java.util.List;

import static com.DalteVo.DataBaseHelper.*;

public class GetContacts {
    Context context;
    DataBaseHelper helper;
    /**
     * message_id is part of the projection so that GetContactbyId can rebuild the contact's link
     * to its message.
     */
    String[] projection_contact = {CONTACTS_TABLE_COLUMN_ID,
                                   CONTACTS_TABLE_COLUMN_CONTACTS_NAME,
                                   CONTACTS_TABLE_COLUMN_CONTACTS_NUMBER,
                                   MESSAGE_TABLE_COLUMN_ID};
    List<myContats> contacts;
    myContats Singlecontact;
    /**
     * helper is built from the field just assigned, so the field has to be set first.
     */
    public GetContacts(Context contex){
        this.context = contex;
        this.helper = new DataBaseHelper(context);
    }

    /**
     * Returns null rather than an empty list when the message has no contacts. A fresh list
     * replaces the contacts field on every call.
     */
    public List<myContats>  GetContact(int message_id){
      SQLiteDatabase db=this.helper.getReadableDatabase();
        String Where= MESSAGE_TABLE_COLUMN_ID+"="+message_id;
        contacts = new ArrayList<>();

        Cursor cursor= db.query(CONTACTS_TABLE,projection_contact,Where,null,null,null,null);
        // Tests for a first row, then rewinds so the loop reads it as well.
        if(cursor.moveToNext()){
            cursor.moveToPrevious();
            while(cursor.moveToNext()){
                int contacts_id_index = cursor.getColumnIndex(CONTACTS_TABLE_COLUMN_ID);
                int contacts_name_index = cursor.getColumnIndex(CONTACTS_TABLE_COLUMN_CONTACTS_NAME);
                int contacts_number_index = cursor.getColumnIndex(CONTACTS_TABLE_COLUMN_CONTACTS_NUMBER);


                contacts.add(new myContats(cursor.getString(contacts_name_index),cursor.getString(contacts_number_index),
                                            true,cursor.getInt(contacts_id_index),message_id));
            }
            cursor.close();
            db.close();
            return contacts;
        }else{
            cursor.close();
            db.close();
            return null;
        }


    }


    /**
     * Reads only the first row for the id, or returns null when no row has it. The id comes from
     * the argument and the message id from the row.
     */
    public myContats GetContactbyId(int contact_id){

        SQLiteDatabase db = this.helper.getReadableDatabase();
        String where = CONTACTS_TABLE_COLUMN_ID+"="+contact_id;
        Cursor cursor = db.query(CONTACTS_TABLE,projection_contact,where,null,null,null,null);
        if(cursor.moveToNext()){
            int contact_name_index =cursor.getColumnIndex(CONTACTS_TABLE_COLUMN_CONTACTS_NAME);
            int contact_number_index= cursor.getColumnIndex(CONTACTS_TABLE_COLUMN_CONTACTS_NUMBER);
            int contact_message_id_index = cursor.getColumnIndex(MESSAGE_TABLE_COLUMN_ID);

            Singlecontact= new myContats(cursor.getString(contact_name_index),cursor.getString(contact_number_index),
                    true,contact_id,cursor.getInt(contact_message_id_index));

            cursor.close();
            db.close();
            return Singlecontact;
        }else{
            cursor.close();
            db.close();
            return null;
        }
    }
}
