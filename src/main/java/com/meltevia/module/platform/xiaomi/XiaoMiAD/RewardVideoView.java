/*
 * Keeps one full-screen reward ad for the current activity, like the other overlay ads, and also
 * holds the script callback; closing reports "true" and failing to load reports "false".
 */
package com.meltevia.module.platform.xiaomi.XiaoMiAD;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meltevia.layagame.modulebase.JsCall;

/** A full-screen reward video; the script is told with method 8 whether the reward was earned. */
public class RewardVideoView extends OverlayAd {
	private static RewardVideoView instance;
	private JsCall jsCall;

	private RewardVideoView(Activity activity) {
		super(activity, "reward", new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static RewardVideoView getInstance(Activity activity, String adId, JsCall jsCall) {
		instance = forActivity(instance, activity, adId, RewardVideoView::new);
		// The callback is replaced on every call, so answers go to the callback passed most
		// recently.
		instance.jsCall = jsCall;
		return instance;
	}

	public void loadAD() {
		loadAd();
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		// Any close counts as earned; the view has already been removed when the script is told.
		jsCall.callJs(8, "true");
	}

	@Override
	public void onAdFailed(int errorCode) {
		super.onAdFailed(errorCode);
		jsCall.callJs(8, "false");
	}
}
