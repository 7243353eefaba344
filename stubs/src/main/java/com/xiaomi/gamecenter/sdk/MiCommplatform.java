// Stand-in for Xiaomi's game-center sign-in SDK, which can't be had here: consent is kept in
// the app's preferences, a login after consent signs in a local account, and the exit dialog
// is a plain AlertDialog.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {
	public static final int LOGIN_SUCCESS = 0;
	public static final int LOGIN_NOT_AGREED = -1;
	public static final int EXIT_CONFIRMED = 10001;
	public static final int EXIT_CANCELLED = 10002;
	private static final String TAG = "MiCommplatform";
	private static final MiCommplatform instance = new MiCommplatform();

	public static MiCommplatform getInstance() {
		return instance;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("mi_gamecenter", Context.MODE_PRIVATE);
	}

	public void onUserAgreed(Activity activity) {
		prefs(activity).edit().putBoolean("agreed", true).apply();
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		SharedPreferences prefs = prefs(activity);
		if (!prefs.getBoolean("agreed", false)) {
			Log.w(TAG, "login refused: the user agreement was not accepted");
			listener.finishLoginProcess(LOGIN_NOT_AGREED, null);
			return;
		}
		String uid = prefs.getString("uid", null);
		if (uid == null) {
			uid = UUID.randomUUID().toString();
			prefs.edit().putString("uid", uid).apply();
		}
		MiAccountInfo account = new MiAccountInfo(uid, UUID.randomUUID().toString());
		Log.i(TAG, "logged in uid=" + uid);
		listener.finishLoginProcess(LOGIN_SUCCESS, account);
	}

	public void miAppExit(Activity activity, OnExitListner listener) {
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> listener.onExit(EXIT_CONFIRMED))
				.setNegativeButton("Cancel", (dialog, which) -> listener.onExit(EXIT_CANCELLED))
				.show();
	}
}
