/*
 * Main menu: setClickAction loads a banner ad into adView and wires the new-message, saved-message
 * and auto-call buttons, each of which starts its own activity.
 */
package com.misaza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Main_Menu_Activity extends Activity
{
	ImageButton newMessageImageButton;
	ImageButton savedMessageImageButton;
	ImageButton AutoCallImageButton;
	ImageButton settingsImageButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		// The view lookups and listeners are set up after setContentView, which must come first
		// for findViewById to find them.
		setClickAction();
	}

	private void setClickAction()
	{
		AdView mAdView = (AdView) findViewById(R.id.adView);
		// A default request with no extra targeting options.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		newMessageImageButton = (ImageButton) findViewById(R.id.newMessageImageButton);
		savedMessageImageButton = (ImageButton) findViewById(R.id.savedMessageImageButton);
		AutoCallImageButton = (ImageButton) findViewById(R.id.AutoCallImageButton);
		// The menu is not finished when a screen opens, so Back returns here.
		newMessageImageButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(Main_Menu_Activity.this, New_Message_Activity.class);
				startActivity(i);

			}
		});
		savedMessageImageButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(Main_Menu_Activity.this, Saved_Message_Activity.class);
				startActivity(i);
			}
		});
		AutoCallImageButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(Main_Menu_Activity.this, Auto_Call_Reply_Activity.class);
				startActivity(i);
			}
		});

	}
}
