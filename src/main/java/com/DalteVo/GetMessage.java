/*
 * Reads scheduled messages from Send_Message, keyed by message id, in one of two forms: message
 * objects holding text and header, or datesAndtimes objects holding the parsed send time. Each
 * method opens its own readable database and closes it with the cursor before returning. The list
 * methods return null when the table is empty, and the by-id methods return null when no row
 * matches. Results also stay in the fields below, which each call replaces.
 */
package com.DalteVo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.GarveVia.datesAndtimes;
import com.GarveVia.message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static com.DalteVo.DataBaseHelper.*;

public class GetMessage {
    Context context;
    DataBaseHelper helper;
    String[] projection_message = {MESSAGE_TABLE_COLUMN_ID,
                                    MESSAGE_TABLE_COLUMN_MESSAGE,
                                    MESSAGE_TABLE_COLUMN_MESSAGE_HEADER,
                                    MESSAGE_TABLE_COLUMN_SEND_DATE_TIME};

    /**
     * Only the id and send time are needed to build a datesAndtimes.
     */
    String[] projection_dates = {MESSAGE_TABLE_COLUMN_ID,MESSAGE_TABLE_COLUMN_SEND_DATE_TIME};
    /**
     * Both lists are replaced by fresh ones on each call to getMessages or getDates.
     */
    List<message> mesaages;
    List<datesAndtimes> dates;

    message single_message;
    datesAndtimes singleDate;

    public GetMessage(Context contex){
        this.context= contex;
        this.helper = new DataBaseHelper(context);
    }

    /**
     * Returns every message in the order the query yields them, or null when the table is empty.
     */
    public List<message>  getMessages(){
        SQLiteDatabase db = this.helper.getReadableDatabase();

        Cursor cursor = db.query(MESSAGE_TABLE,projection_message,null,null,null,null,null);

        mesaages = new ArrayList<>();


        // The first moveToNext only checks that a row exists; moveToPrevious steps back so the
        // loop also reads the first row.
        if(cursor.moveToNext()){
            cursor.moveToPrevious();
            while(cursor.moveToNext()){
                int message_id_index = cursor.getColumnIndex(MESSAGE_TABLE_COLUMN_ID);
                int message_header_index = cursor.getColumnIndex(MESSAGE_TABLE_COLUMN_MESSAGE_HEADER);
                int message_index = cursor.getColumnIndex(MESSAGE_TABLE_COLUMN_MESSAGE);
                mesaages.add(new message(cursor.getString(message_index),cursor.getInt(message_id_index),cursor.getString(message_header_index)));
            }
            cursor.close();
            db.close();
            return mesaages;
        }else{
            cursor.close();
            db.close();
            return null;
        }

    }

    /**
     * Returns one datesAndtimes per row whose send time parses, or null when the table is empty.
     */
    public List<datesAndtimes>  getDates(){

        SQLiteDatabase db = this.helper.getReadableDatabase();

        Cursor cursor= db.query(MESSAGE_TABLE,projection_dates,null,null,null,null,null);
        // Expects a dotted year.month.day, two spaces, then a 24-hour hour and minute.
        SimpleDateFormat dt = new SimpleDateFormat("yyyy.MM.dd  HH:mm");

        dates = new ArrayList<>();

        if(cursor.moveToNext()){
            cursor.moveToPrevious();
            while(cursor.moveToNext()){

                int message_id_index = cursor.getColumnIndex(MESSAGE_TABLE_COLUMN_ID);
                int dates_index = cursor.getColumnIndex(MESSAGE_TABLE_COLUMN_SEND_DATE_TIME);
                // A row whose text fails to parse is left out. The list can therefore be shorter
                // than the table, and it is empty but not null when no row parses.
                try
                {
                    dates.add(new datesAndtimes(dt.parse(cursor.getString(dates_index)),cursor.getInt(message_id_index)));

                }catch(Exception ex)
                {

                }


            }
            cursor.close();
            db.close();
            return dates;
        }else{
            cursor.close();
            db.close();
            return null;
        }


    }



    public message getMessagesById(int message_id) {
        SQLiteDatabase db = this.helper.getReadableDatabase();
        // The id is bound through whereArgs rather than joined into the clause text.
        String where = MESSAGE_TABLE_COLUMN_ID + "=?";
        String[] whereArgs = {String.valueOf(message_id)};
        Cursor cursor= db.query(MESSAGE_TABLE,projection_message,where,whereArgs,null,null,null);
        if(cursor.moveToNext()){
            int message_header_index = cursor.getColumnIndex(MESSAGE_TABLE_COLUMN_MESSAGE_HEADER);
            int message_index = cursor.getColumnIndex(MESSAGE_TABLE_COLUMN_MESSAGE);
            // The id comes from the argument; the row supplies the text and the header.
            single_message = new message(cursor.getString(message_index),message_id,cursor.getString(message_header_index));
            cursor.close();
            db.close();
            return single_message;

        }else{
            cursor.close();
            db.close();
            return null;
        }

    }


    /**
     * Returns null both when no row has the id and when its stored time fails to parse.
     */
    public datesAndtimes getDatesById( int message_id) {
        SQLiteDatabase db = this.helper.getReadableDatabase();
        String where = MESSAGE_TABLE_COLUMN_ID + "=?";
        String[] whereArgs = {String.valueOf(message_id)};
        Cursor cursor= db.query(MESSAGE_TABLE,projection_dates,where,whereArgs,null,null,null);
        SimpleDateFormat dt = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        if(cursor.moveToNext()){
            int dates_index = cursor.getColumnIndex(MESSAGE_TABLE_COLUMN_SEND_DATE_TIME);
            try
            {
                singleDate = new datesAndtimes(dt.parse(cursor.getString(dates_index)),message_id);

            }catch(Exception ex)
            {
                // Text that does not parse gives no date, not the one from an earlier call.
                singleDate = null;
            }

            cursor.close();
            db.close();
            return singleDate;
        }else{
            cursor.close();
            db.close();
            return null;
        }
    }
}
