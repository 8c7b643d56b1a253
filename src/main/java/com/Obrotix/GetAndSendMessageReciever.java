/*
 * Whenever any broadcast arrives, an AlarmManager alarm is set to start
 * GetMessageDateIntentService every minute.
 */
package com.Obrotix;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Services.GetMessageDateIntentService;

public class GetAndSendMessageReciever extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent arg1) {
		/*
		 * Her 1 dakikada bir alarm kurmak için kullanýlan sýnýftýr.
		 */
		
	
		AlarmManager maneger=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		
		Intent intent=new Intent(context,GetMessageDateIntentService.class);
		// With request code 1 and the same intent, the matching PendingIntent comes back each
		// time, so setRepeating replaces the earlier alarm instead of adding another. The first
		// run comes 60000 ms after boot-relative time zero.
		PendingIntent sender=PendingIntent.getService(context, 1, intent,0);
		
		//1 dakitka=60000 milisaniye
		maneger.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,60000,60000, sender);
		
		
	}

}
