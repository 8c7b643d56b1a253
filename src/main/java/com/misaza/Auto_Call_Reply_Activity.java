/*
 * Menu screen that loads a banner ad and opens one of three screens from its image buttons:
 * do-not-disturb, the blocked list, or the auto-call reply messages. Each button starts its screen
 * with an explicit Intent and does not finish this activity, so Back returns here.
 */
package com.misaza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 *Auto_Call_Activity menulerini (autocall mesaj,blokladigin listeler,
 *do not disturb) bulunado bir activity den kontrollerinin yapilmasini saglar.
 */
public class Auto_Call_Reply_Activity extends Activity {
	ImageButton AutoCallReplyMessageImageButton;
	ImageButton BlockListImageButton;
	ImageButton DoNotDisturbImageButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auto_call_reply);
		// Banner ekleme yeri
		final AdView adView = (AdView) findViewById(R.id.adView);
		// A default request with no extra targeting is built and loaded as soon as the layout is
		// set.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		AutoCallReplyMessageImageButton = (ImageButton) findViewById(R.id.autoReplyImageButton);
		BlockListImageButton = (ImageButton) findViewById(R.id.blockListImageButton);
		DoNotDisturbImageButton = (ImageButton) findViewById(R.id.disturbImageButton);
		// Each listener creates a new Intent on every click, so repeated taps can open more than
		// one copy of the target screen.
		DoNotDisturbImageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Auto_Call_Reply_Activity.this, Do_Not_Disturb_Activity.class);
				startActivity(intent);
			}
		});
		BlockListImageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Auto_Call_Reply_Activity.this, Blocked_Activity.class);
				startActivity(intent);
			}
		});
		AutoCallReplyMessageImageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Auto_Call_Reply_Activity.this, Auto_Call_Message_Reply_Activity.class);
				startActivity(intent);
			}
		});

	}

}
