/*
 * Keeps one full-screen interstitial for the current activity: getInstance reuses the held
 * instance for the same activity, replaces it for a new one, and sets the unit id for the next
 * load.
 */
package com.meltevia.module.platform.xiaomi.XiaoMiAD;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A full-screen ad over the game until it is closed. */
public class MiInterstitialAd extends OverlayAd {
	private static MiInterstitialAd instance;

	private MiInterstitialAd(Activity activity) {
		// The view fills both width and height, covering the game until it is removed.
		super(activity, "interstitial", new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static MiInterstitialAd getInstance(Activity activity, String adId) {
		return instance = forActivity(instance, activity, adId, MiInterstitialAd::new);
	}
}
