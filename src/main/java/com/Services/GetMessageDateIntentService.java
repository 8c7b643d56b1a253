/*
 * Sends stored text messages whose scheduled date and time match the current minute. Each run
 * loads every scheduled time, builds a Date from the current calendar fields and compares the two
 * field by field. For each match it loads the message and its contacts by message id, sends the
 * text to each contact, records it in the phone's sent box and shows a notification. If every send
 * succeeds it deletes the contacts and then the message. The fields are filled inside each run and
 * hold nothing between runs that the code relies on.
 */
package com.Services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.gsm.SmsManager;

import com.DalteVo.DeleteMessage;
import com.DalteVo.GetContacts;
import com.DalteVo.GetMessage;
import com.DalteVo.deleteContatc;
import com.GarveVia.datesAndtimes;
import com.GarveVia.message;
import com.GarveVia.myContats;
import com.misaza.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GetMessageDateIntentService extends IntentService {

	message message;
	GetMessage gm;
	GetContacts gc;
	List<myContats> sendMessageContact;
	List<datesAndtimes> dateList;
	DeleteMessage dlm;
	deleteContatc dlc;
	private NotificationManager notificationManager;

	public GetMessageDateIntentService() {
		super("GetMessageDateIntentService");
	}

	/**
	 * The IntentService calls this method from the default worker thread with
	 * the intent that started the service. When this method returns,
	 * IntentService stops the service, as appropriate.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onHandleIntent(Intent alarmIntent) {
		GetDatesAndCompare();
	}

	/**
	 * A message is sent only when the service runs inside the exact minute it was scheduled for; a
	 * run one minute later finds no match and leaves the message stored.
	 */
	private void GetDatesAndCompare() {

		dateList = new ArrayList<datesAndtimes>();
		gm = new GetMessage(this.getApplicationContext());
		dateList = gm.getDates();
		Calendar c = Calendar.getInstance();
		Date SimpleDate = new Date();
		// Only day, month, year, hour and minute are copied; seconds stay as they were at
		// creation, which is harmless because the comparison below ignores them.
		SimpleDate.setDate(c.get(Calendar.DAY_OF_MONTH));
		// Date counts years from 1900, Calendar gives the full year.
		SimpleDate.setYear(c.get(Calendar.YEAR) - 1900);
		SimpleDate.setMonth(c.get(Calendar.MONTH));
		SimpleDate.setMinutes(c.get(Calendar.MINUTE));
		SimpleDate.setHours(c.get(Calendar.HOUR_OF_DAY));

		// Send every message scheduled for the current minute
		if (dateList != null) {
		for (datesAndtimes i : dateList) {
			// Both sides use Date's year-minus-1900 getters, so the years compare consistently:
			// for example 2024 is stored and compared as 124 on each side.
			if (SimpleDate.getDate() == i.getDates().getDate()
					&& SimpleDate.getMonth() == i.getDates().getMonth()
					&& SimpleDate.getYear() == i.getDates().getYear()
					&& SimpleDate.getMinutes() == i.getDates().getMinutes()
					&& SimpleDate.getHours() == i.getDates().getHours()) {
				
				GetMessageContacts(i.getMessageId());
				
			}
		}
		}
	}

	/**
	 * Fresh lookup helpers are built for each matching message, so each send reads the current
	 * stored data.
	 */
	private void GetMessageContacts(int messageId) {
		gm = new GetMessage(this.getApplicationContext());
        gc = new GetContacts(this.getApplicationContext());
		message = gm.getMessagesById(messageId);
		sendMessageContact = gc.GetContact(messageId);
		SendMessage(message,sendMessageContact);
	}
	
	
	/**
	 * A null contact list fails in the for-each loop and ends up in the catch block, giving a
	 * failure notification with the message left in place.
	 */
	private void SendMessage(message SmsMessage,List<myContats> Contacts) {
		dlm = new DeleteMessage(this.getApplicationContext());
		dlc = new deleteContatc (this.getApplicationContext());
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);	
        try {
        	
			for (myContats ga:Contacts)
			{
				SmsManager sm = SmsManager.getDefault();
		        // The message is sent as one text with no sent or delivery intents, so this code
		        // gets no delivery result.
		        sm.sendTextMessage(ga.getPhoneNumber(), null, SmsMessage.getMessage(), null, null);
		        ContentValues values = new ContentValues();
		        values.put("address", ga.getPhoneNumber());
		        values.put("body", SmsMessage.getMessage());
		        // Writing into the sent box lets the text appear in the phone's message history.
		        getContentResolver().insert(
		                Uri.parse("content://sms/sent"), values);
		        Notification notification = new Notification(R.drawable.mailsmall, getResources().getString(R.string.automes_warnings), System.currentTimeMillis());
		        notification.setLatestEventInfo(this, getResources().getString(R.string.automes_warnings),  getResources().getString(R.string.sended_mes)+ ga.getContactsName() , null);
		        // The contact id serves as the notification id, so each contact gets its own
		        // notification, and a later one for the same contact replaces it.
		        notificationManager.notify(ga.getContactId(), notification);
			}
			// Remove the message and its contacts once everything has been sent
			dlc.deleteAllContact(SmsMessage.getMessage_id());
			dlm.DeleteMessage(SmsMessage.getMessage_id());
	        		        
		} catch (Exception e) {
			// Any failure shows one notification with id 0, which replaces an earlier failure
			// notice; texts sent to contacts before the failure stay sent, and the message and its
			// contacts stay stored.
			notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification(R.drawable.mailsmall, getResources().getString(R.string.automes_warnings), System.currentTimeMillis());
	        notification.setLatestEventInfo(this, getResources().getString(R.string.automes_warnings),  getResources().getString(R.string.failure_mes), null);
	        notificationManager.notify(0, notification);
			e.printStackTrace();
		}
		
	}
}
