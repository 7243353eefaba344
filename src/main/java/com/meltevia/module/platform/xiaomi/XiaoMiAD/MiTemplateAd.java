/*
 * Keeps one centred template ad for the current activity; getInstance reuses or replaces the held
 * instance by activity and sets the unit id, and callers can ask whether it is on screen.
 */
package com.meltevia.module.platform.xiaomi.XiaoMiAD;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A template (native) ad in the middle of the game. */
public class MiTemplateAd extends OverlayAd {
	private static MiTemplateAd instance;

	private MiTemplateAd(Activity activity) {
		// The ad keeps its own size and is centred over the game.
		super(activity, "template", new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public static MiTemplateAd getInstance(Activity activity, String adId) {
		return instance = forActivity(instance, activity, adId, MiTemplateAd::new);
	}

	/**
	 * True from the moment a loaded view is added until close removes it.
	 */
	public boolean IsShowing() {
		return isShowing();
	}
}
