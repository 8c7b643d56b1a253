/*
 * Splash screen: it reconciles the stored first-launch value, plays the logo animation and, when
 * that ends, opens Main_Menu_Activity.
 */
package com.misaza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.DalteVo.GetPreference;
import com.DalteVo.InsertPreference;
import com.DalteVo.UpdatePreference;

public class MainActivity extends Activity
{
	ImageView startLogo;
	Animation anim;
	InsertPreference ip;
	GetPreference gp;
	UpdatePreference up;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ip = new InsertPreference(this);
		gp = new GetPreference(this);
		up = new UpdatePreference(this);

		// A value of 2 makes InsertPreference create the preference; a value of 0 is set to 1.
		int contPref = gp.GetFirstLaunch();
		if (contPref == 2)
		{
			ip.InsertPreference();
		}
		if (contPref == 0)
		{
			up.updatePreference(1);
		}

		// Read again after those writes; the FIRST_LAUNCH broadcast goes out only if the stored
		// value is still 0, and then it is set to 1.
		int contreciver = gp.GetFirstLaunch();
		if (contreciver == 0)
		{

			Intent i = new Intent("com.example.automessage.FIRST_LAUNCH");
			sendBroadcast(i);
			up.updatePreference(1);
		}

		getMenuScreen();
	}

	private void getMenuScreen()
	{
		anim = AnimationUtils.loadAnimation(this, R.anim.start_animation);
		startLogo = (ImageView) findViewById(R.id.startLogoImageView);
		// Reset and clear so the animation starts from its beginning.
		anim.reset();
		startLogo.clearAnimation();
		startLogo.startAnimation(anim);

		anim.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				Intent i = new Intent(MainActivity.this, Main_Menu_Activity.class);
				startActivity(i);
				// finish takes the splash off the back stack, so Back from the menu does not show
				// it again.
				finish();

			}
		});
	}

}
