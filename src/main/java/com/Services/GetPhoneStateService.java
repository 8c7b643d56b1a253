/*
 * Handles phone state broadcasts: when the phone rings it may end the call and may answer it with
 * a text message. On each run, onHandleIntent tries four modes in a fixed order and stops at the
 * first one that reports the call as handled. The modes are: refuse every call, refuse every call
 * and reply with one general message, refuse calls from blocked numbers, and refuse calls from
 * contacts linked to a per-contact message. Calls are ended through the ITelephony interface,
 * which is reached through reflection. Stored numbers are matched by removing dashes and spaces
 * and checking whether the incoming number contains the result.
 */
package com.Services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.telephony.gsm.SmsManager;

import com.DalteVo.GetAutoCall;
import com.DalteVo.GetBlocked;
import com.DalteVo.GetMessageAll;
import com.DalteVo.GetPreference;
import com.GarveVia.message;
import com.GarveVia.myContats;
import com.android.internal.telephony.ITelephony;
import com.misaza.R;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

public class GetPhoneStateService extends IntentService {

	public TelephonyManager tm;

	public Bundle extras;
	public String phoneNumber;
	private NotificationManager notificationManager;
	GetBlocked gb;
	List<myContats> BlockedList;
	List<myContats> sendedList;
	GetAutoCall gac;
	List<message> getAutoCallMessage;
	GetMessageAll gma;
	GetPreference gp;
	message MessageAll;
	message MessageOnly;

	Method getTelephonyMethod;
	private ITelephony telephonyService;
	/**
	 * Reset for every call in onHandleIntent. Once a mode returns true, later modes are skipped for
	 * that call.
	 */
	boolean contFonState = false;

	int PreventionMode;

	/**
	 * Mode codes passed to GetBusy; onHandleIntent tries them in this numeric order.
	 */
	static final int REFUSE_ALL = 0;
	static final int REFUSE_AND_SEND_ALL = 1;
	static final int BLOCKED = 2;
	static final int REFUSE_AND_SEND_INDIVIDUAL = 3;

	public GetPhoneStateService() {
		super("GetPhoneStateService");
	}

	/**
	 * The IntentService calls this method from the default worker thread with
	 * the intent that started the service. When this method returns,
	 * IntentService stops the service, as appropriate.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		gma = new GetMessageAll(this.getApplicationContext());
		gb = new GetBlocked(this.getApplicationContext());
		gac = new GetAutoCall(this.getApplicationContext());
		gp = new GetPreference(this.getApplicationContext());
		// Each mode runs only when its stored data exists and no earlier mode has reported the
		// call as handled.
		contFonState = false;

		// A prevention setting of 1 makes refuse-all win over every other mode.
		if (gp.GetPrevention() == 1 && contFonState == false) {
			contFonState = GetBusy(intent, REFUSE_ALL);
		}
		// GetAllMessage is called here only as a presence check; GetBusy loads the message again
		// before sending it.
		if (gma.GetAllMessage() != null && contFonState == false) {
			contFonState = GetBusy(intent, REFUSE_AND_SEND_ALL);
		}

		if (gb.GetBlocked() != null && contFonState == false) {
			contFonState = GetBusy(intent, BLOCKED);
		}
		if (gac.GetAutoCallMessage() != null && contFonState == false) {
			contFonState = GetBusy(intent, REFUSE_AND_SEND_INDIVIDUAL);

		}

	}

	/**
	 * Returns true when the call was handled. Returns false when the intent has no extras, the
	 * phone is not ringing or no telephony interface can end the call. A withheld number reads as
	 * empty: it matches no stored number and gets no reply.
	 */
	private boolean GetBusy(Intent intent, int action) {
		// The result, which stays false unless a mode sets it.
		boolean IsBlocked = false;
		extras = intent.getExtras();
		if (extras == null)
			return false;

		String state = extras.getString(TelephonyManager.EXTRA_STATE);

		if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {

			// The second argument makes a withheld number come back as an empty string instead of
			// null.
			phoneNumber = extras.getString(TelephonyManager.EXTRA_INCOMING_NUMBER, "");
			tm = (TelephonyManager) getApplicationContext()
					.getSystemService(Context.TELEPHONY_SERVICE);

			// Obtain the hidden ITelephony interface via reflection to be able to end calls
			try {
				// TelephonyManager's getITelephony method is not public, so it is looked up on the
				// runtime class and made accessible. Any failure is only logged, and the null
				// check below then decides whether to go on.
				Class<?> c = Class.forName(tm.getClass().getName());
				getTelephonyMethod = c.getDeclaredMethod("getITelephony");
				getTelephonyMethod.setAccessible(true);
				telephonyService = (ITelephony) getTelephonyMethod.invoke(tm);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (telephonyService == null)
				return false;

			if (action == REFUSE_ALL) {
				try {
					telephonyService.endCall();
					notifyCall(phoneNumber);
					// Only set after endCall succeeds, so a remote failure leaves the result false
					// and lets later modes try.
					IsBlocked = true;
				} catch (RemoteException e) {
					e.printStackTrace();
				}

			} else if (action == REFUSE_AND_SEND_ALL) {
				// The general reply and the blocked list are loaded fresh for each ringing call.
				MessageAll = gma.GetAllMessage();
				BlockedList = gb.GetBlocked();
				try {
					telephonyService.endCall();
					notifyCall(phoneNumber);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				// Blocked numbers get no automatic reply
				if (BlockedList != null)
				for (myContats mc : BlockedList) {
					// Stripping the separators lets, for example, the stored number "555-123 4567"
					// become "5551234567", which is found inside an incoming "+15551234567".
					String num = mc.getPhoneNumber().replace("-", "")
							.replace(" ", "");
					if (phoneNumber.contains(num)) {
						IsBlocked = true;
					}
				}
				// The call is always ended. The reply goes only to numbers that are shown and not
				// on the blocked list.
				if (IsBlocked != true && !phoneNumber.isEmpty()) {
					SendMessage(MessageAll, phoneNumber);
				}

				// This mode always reports the call as handled, even if endCall threw, so the
				// later modes do not run.
				IsBlocked = true;
			} else if (action == BLOCKED) {
				// onHandleIntent only enters this mode after GetBlocked returned a non-null list.
				// The first matching number whose call ends successfully returns true; if endCall
				// throws, the loop goes on to later entries and may end with false.
				BlockedList = gb.GetBlocked();
				for (myContats mc : BlockedList) {
					String num = mc.getPhoneNumber().replace("-", "")
							.replace(" ", "");
					if (phoneNumber.contains(num)) {
						try {
							telephonyService.endCall();
							notifyCall(phoneNumber);
							return true;
						} catch (RemoteException e) {
							e.printStackTrace();
						}
					}
				}

			} else if (action == REFUSE_AND_SEND_INDIVIDUAL) {
				// Each auto-reply message is checked in turn together with its own contacts, and
				// the first matching contact decides which message is sent.
				getAutoCallMessage = gac.GetAutoCallMessage();
				for (message m : getAutoCallMessage) {
					sendedList = gac.GetAutoCallContact(m.getMessage_id());
					// A message saved with no contact has none to match.
					if (sendedList != null)
					for (myContats mc : sendedList) {
						String num = mc.getPhoneNumber().replace("-", "")
								.replace(" ", "");
						if (phoneNumber.contains(num)) {
							try {
								telephonyService.endCall();
								notifyCall(phoneNumber);
								// The reply goes to the stored number with its separators removed,
								// not to the raw incoming number.
								SendMessage(m, num);
								return true;
							} catch (RemoteException e) {
								e.printStackTrace();
								// When ending the call fails, the reply still goes, this time to
								// the incoming number, and the search goes on through the
								// remaining contacts.
								SendMessage(m, phoneNumber);
							}
						}
					}
				}

			}

		}

		return IsBlocked;
	}

	private void notifyCall(String phone) {
		NotificationManager notificationManagerCall;
		notificationManagerCall = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(
				R.drawable.blockcallsmall, getResources().getString(
						R.string.automes_warnings), System.currentTimeMillis());
		notification.setLatestEventInfo(this, getResources().getString(
				R.string.automes_warnings), getResources().getString(
				R.string.refuse_call)
				+ this.phoneNumber, null);
		// A random id below 1000 usually keeps each refused-call notification separate instead of
		// replacing the previous one; two notifications that draw the same id still replace each
		// other.
		Random r = new Random();
		int rand = r.nextInt(1000);
		notificationManagerCall.notify(rand, notification);
	}

	/**
	 * Sends one text to a single number, records it in the sent box and notifies with a random id.
	 * Any failure is turned into a failure notification and is not passed back to the caller.
	 */
	public void SendMessage(message SmsMessage, String Contacts) {
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		try {

			SmsManager sm = SmsManager.getDefault();
			sm.sendTextMessage(Contacts, null, SmsMessage.getMessage(), null,
					null);
			ContentValues values = new ContentValues();
			values.put("address", Contacts);
			values.put("body", SmsMessage.getMessage());
			getContentResolver().insert(Uri.parse("content://sms/sent"),
					values);
			Notification notificationIndividualy = new Notification(
					R.drawable.mailsmall, getResources().getString(
							R.string.automes_warnings),
					System.currentTimeMillis());
			notificationIndividualy.setLatestEventInfo(this, getResources()
					.getString(R.string.automes_warnings),
					getResources().getString(R.string.sended_mes) + Contacts,
					null);
			Random r = new Random();
			int rand = r.nextInt(1000);
			notificationManager.notify(rand, notificationIndividualy);

		} catch (Exception e) {
			// Failures share notification id 0, so a newer failure notice replaces the older one.
			notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification(R.drawable.mailsmall,
					getResources().getString(R.string.automes_warnings),
					System.currentTimeMillis());
			notification.setLatestEventInfo(this, getResources().getString(
					R.string.automes_warnings), getResources().getString(
					R.string.failure_mes), null);
			notificationManager.notify(0, notification);
			e.printStackTrace();
		}
	}
}
