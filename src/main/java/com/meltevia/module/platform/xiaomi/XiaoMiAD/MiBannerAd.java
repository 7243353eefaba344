/*
 * Keeps one bottom banner for the current activity: getInstance reuses the held instance while the
 * activity is the same, makes a new one when it differs, and always sets the unit id used by the
 * next load.
 */
package com.meltevia.module.platform.xiaomi.XiaoMiAD;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A banner at the bottom of the game. */
public class MiBannerAd extends OverlayAd {
	private static MiBannerAd instance;

	private MiBannerAd(Activity activity) {
		// The banner spans the full width, takes its own height and sits at the bottom of the
		// game.
		super(activity, "banner", new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	public static MiBannerAd getInstance(Activity activity, String adId) {
		return instance = forActivity(instance, activity, adId, MiBannerAd::new);
	}
}
