/*
 * Passes each broadcast it receives on to GetPhoneStateService.
 */
package com.Obrotix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Services.GetPhoneStateService;

public class IncomingCallReciever extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	

			/*
			 * Gelen aramayý yakalamak içindir.
			 */
			// Start our service
		Intent serviceIntent = new Intent(context, GetPhoneStateService.class);
		// The broadcast's extras are copied onto the service intent, so the service gets the same
		// values the receiver got.
		serviceIntent.putExtras(intent);
		context.startService(serviceIntent);
	
		
	
		
		
		
	}

}
