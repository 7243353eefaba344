// Stand-in for Xiaomi's ad SDK, which can't be had here: init checks the app key, and an ad
// is a placeholder view (a solid colour for its kind, its unit id, a Close button).
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
	public static final int ERROR_EMPTY_APP_KEY = -100;
	public static final int ERROR_NOT_INITED = -200;
	public static final int ERROR_EMPTY_AD_ID = -300;
	private static final String TAG = "MiMoNewSdk";
	private static boolean inited;

	public interface AdListener {
		void onAdLoaded(View adView);

		void onAdClosed();

		void onAdFailed(int errorCode);
	}

	public static void init(Context context, String appKey, String appName, MIMOAdSdkConfig config,
			IMediationConfigInitListener listener) {
		if (TextUtils.isEmpty(appKey)) {
			listener.onFailed(ERROR_EMPTY_APP_KEY);
			return;
		}
		inited = true;
		Log.i(TAG, "init appKey=" + appKey + " appName=" + appName + " debug=" + config.debug);
		listener.onSuccess();
	}

	/** Loads an ad of the given kind ("banner", "reward", ...) and answers on the main thread. */
	public static void loadAd(Context context, String kind, String adId, AdListener listener) {
		int error = !inited ? ERROR_NOT_INITED : TextUtils.isEmpty(adId) ? ERROR_EMPTY_AD_ID : 0;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (error != 0) {
				listener.onAdFailed(error);
				return;
			}
			LinearLayout view = new LinearLayout(context);
			view.setOrientation(LinearLayout.VERTICAL);
			view.setGravity(Gravity.CENTER);
			view.setBackgroundColor(colorOf(kind));
			TextView label = new TextView(context);
			label.setTextColor(Color.WHITE);
			label.setText(kind + " ad " + adId);
			Button close = new Button(context);
			close.setText("Close");
			close.setOnClickListener(v -> {
				Log.i(TAG, kind + " ad " + adId + " closed");
				listener.onAdClosed();
			});
			view.addView(label);
			view.addView(close);
			Log.i(TAG, kind + " ad " + adId + " loaded");
			listener.onAdLoaded(view);
		});
	}

	private static int colorOf(String kind) {
		switch (kind) {
		case "banner":
			return Color.rgb(0x2E, 0x7D, 0x32);
		case "interstitial":
			return Color.rgb(0x15, 0x65, 0xC0);
		case "template":
			return Color.rgb(0x6A, 0x1B, 0x9A);
		case "reward":
			return Color.rgb(0xBF, 0x36, 0x0C);
		default:
			return Color.rgb(0xC6, 0x28, 0x28);
		}
	}
}
