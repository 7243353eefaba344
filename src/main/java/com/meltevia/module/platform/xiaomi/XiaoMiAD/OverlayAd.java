package com.meltevia.module.platform.xiaomi.XiaoMiAD;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.function.Function;

/** An ad shown over the game's view until it is closed. */
abstract class OverlayAd implements MiMoNewSdk.AdListener {
	/**
	 * Compared by identity in forActivity, so a new activity is told apart from this one.
	 */
	final Activity activity;
	String adId;
	private final String kind;
	private final FrameLayout.LayoutParams layoutParams;
	/**
	 * Null whenever this object has no ad on screen; isShowing and close rely on that.
	 */
	private View adView;

	OverlayAd(Activity activity, String kind, FrameLayout.LayoutParams layoutParams) {
		this.activity = activity;
		this.kind = kind;
		this.layoutParams = layoutParams;
	}

	/** The one ad of its class for this activity, taking the unit id of this call. */
	static <T extends OverlayAd> T forActivity(T ad, Activity activity, String adId, Function<Activity, T> create) {
		// An ad made for another activity is not reused, because its views would be added to that
		// activity.
		if (ad == null || ad.activity != activity) ad = create.apply(activity);
		// The id is replaced on every call, so the next loadAd uses the latest id even on a reused
		// ad.
		ad.adId = adId;
		return ad;
	}

	public void loadAd() {
		// The answer comes back through this object's listener methods. In this class, a failed
		// load only logs.
		MiMoNewSdk.loadAd(activity, kind, adId, this);
	}

	public boolean isShowing() {
		return adView != null;
	}

	public void close() {
		// Closing twice, or before anything loaded, does nothing.
		if (adView == null) return;
		((ViewGroup) adView.getParent()).removeView(adView);
		adView = null;
	}

	@Override
	public void onAdLoaded(View view) {
		close(); // one ad of a class at a time: a new one replaces the one still showing
		adView = view;
		Log.d("XM_SDK", kind + " ad " + adId + " shown");
		// layoutParams give each kind its size and place over the game.
		activity.addContentView(view, layoutParams);
	}

	@Override
	public void onAdClosed() {
		close();
	}

	@Override
	public void onAdFailed(int errorCode) {
		Log.e("XM_SDK", kind + " ad " + adId + " failed==errorCode " + errorCode);
	}
}
