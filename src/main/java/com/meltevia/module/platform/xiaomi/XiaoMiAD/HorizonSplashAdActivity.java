/*
 * A splash-ad screen: on create it asks the ad SDK for a "splash" ad, shows the loaded view as its
 * whole content, and finishes when the ad is closed or fails, so the game's activity underneath
 * comes back.
 */
package com.meltevia.module.platform.xiaomi.XiaoMiAD;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/** Shows the splash ad for the extra "splashid", then goes back to the game. */
public class HorizonSplashAdActivity extends Activity implements MiMoNewSdk.AdListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MiMoNewSdk.loadAd(this, "splash", getIntent().getStringExtra("splashid"), this);
	}

	@Override
	public void onAdLoaded(View adView) {
		setContentView(adView);
	}

	@Override
	public void onAdClosed() {
		finish();
	}

	@Override
	public void onAdFailed(int errorCode) {
		Log.e("XM_SDK", "splash ad failed==errorCode " + errorCode);
		// Finishing on failure as well as on close means a failed load never leaves a blank screen
		// in front of the game.
		finish();
	}
}
