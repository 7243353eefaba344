/*
 * Connects numbered commands from the game to the platform's ad SDK and game-center account SDK,
 * using the activity held in the base class. readMethod sends each command code to one routine.
 * Code 4 stores a splash ad id. Code 1 initialises the ad SDK, and on success that calls initSDK,
 * which records user agreement and logs in. A successful login then opens the splash activity with
 * the stored id. Ad commands look up per-id ad objects through their getInstance methods.
 */
package com.meltevia.module.platform.xiaomi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meltevia.layagame.modulebase.PlatformBase;
import com.meltevia.layagame.modulebase.Utils.WindowHelper;
import com.meltevia.module.platform.xiaomi.XiaoMiAD.HorizonSplashAdActivity;
import com.meltevia.module.platform.xiaomi.XiaoMiAD.MiBannerAd;
import com.meltevia.module.platform.xiaomi.XiaoMiAD.MiInterstitialAd;
import com.meltevia.module.platform.xiaomi.XiaoMiAD.MiTemplateAd;
import com.meltevia.module.platform.xiaomi.XiaoMiAD.RewardVideoView;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class XMSDK extends PlatformBase {
	String TAG = "XM_SDK";

	/**
	 * The base class handles the command first. Codes not listed in the switch get no extra
	 * handling here.
	 */
	@Override
	public void readMethod(int Method, String value) {
		super.readMethod(Method, value);

		switch (Method) {
		case 1: {
			initADSDK(value);
			break;
		}
		case 2: {
			initSDK(value);
			break;
		}
		case 3: {
			login();
			break;
		}
		case 4: {
			SplashID = value;
			break;
		}
		case 5: {
			NativeAD(value);
			break;
		}
		case 6: {
			InsertAD(value);
			break;
		}
		case 7: {
			BannerAD(value);
			break;
		}
		case 8: {
			RewardVideoAd(value);
			break;
		}
		case 9:{
				ICONAD(value);
			break;
		}
		case -7:{
			closeBanner(value);
			break;
		}
		case 101: {
			moreGame();
			break;
		}
			case -1:{
				finishApp(value);
				break;
			}
		}
	}

	/**
	 * Opens the platform's exit flow. Any result other than 10001 leaves the app running.
	 */
	private void finishApp(String value) {
		MiCommplatform.getInstance().miAppExit(mactivity, new OnExitListner() {
			@Override
			public void onExit(int code) {
				// 10001: 确认退出
				if (code == 10001) {
					android.os.Process.killProcess(android.os.Process.myPid());
					mactivity.finish();
					mactivity = null;
					System.exit(0);
				}
			}
		});
	}

		private void ICONAD(String value) {
	}

	private void closeBanner(String value) {
			MiBannerAd.getInstance(mactivity,value).close();
	}

		/**
		 * Static time in milliseconds of the last reward-video request that was accepted. It
		 * starts at 0, so the first request always passes.
		 */
		public static long LastVideoTime;

	private void RewardVideoAd(String adId) {
			// Requests within 5000 ms of the last accepted one are dropped. For example, with the
			// last request at 10000, calls at 14000 or 15000 are ignored and a call at 15001
			// loads.
			if(System.currentTimeMillis()<=LastVideoTime+5000)return;
			LastVideoTime=System.currentTimeMillis();
			RewardVideoView.getInstance(mactivity,adId,m_JsCAll).loadAD();
	}

	private void moreGame() {
	}

	/**
	 * Skips the load while the template ad for this id is already on screen, so it is not
	 * requested twice.
	 */
	private void NativeAD(String value) {
			if(MiTemplateAd.getInstance(mactivity,value).IsShowing())return;
			MiTemplateAd.getInstance(mactivity,value).loadAd();
	}

	private void InsertAD(String value) {
			MiInterstitialAd.getInstance(mactivity,value).loadAd();
	}

	/**
	 * Same guard as the native ad: a banner that is showing is not reloaded.
	 */
	private void BannerAD(String value) {
			MiBannerAd ad = MiBannerAd.getInstance(mactivity,value);
			if(ad.isShowing())return;
			ad.loadAd();
	}

	/**
	 * Filled by command 4. If login succeeds before that command arrives, the splash activity gets
	 * the empty string.
	 */
	private String SplashID = "";
	private void SplashAD(String splashId) {

		Intent intent = new Intent(mactivity, HorizonSplashAdActivity.class);
		intent.putExtra("splashid", splashId);
		mactivity.startActivity(intent);
	}

	/**
	 * Only result code 0 moves on to the splash ad. Other codes are only logged.
	 */
	private void login() {
		MiCommplatform.getInstance().miLogin(mactivity,
				new OnLoginProcessListener() {
					@Override
					public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
						Log.d(TAG,"登录返回==>"+code);
						if (code == 0) {// 登录成功
							accountInfo.getUid();
							accountInfo.getSessionId();
							SplashAD(SplashID);
						}
					}
				});
	}


	private void initSDK(String value) {
		MiCommplatform.getInstance().onUserAgreed(mactivity);
		login();
	}

	/**
	 * On API 23 and up, asks for READ_PHONE_STATE with request code 0. Ad SDK setup then starts
	 * without waiting for the user's answer. The debug flag follows whether the APK is a debug
	 * build.
	 */
	private void initADSDK(String APP_KEY) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(mactivity,Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(mactivity,new String[]{Manifest.permission.READ_PHONE_STATE},0);
			}
		}
		MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder()
				.setDebug(WindowHelper.isApkInDebug(mactivity))
				.build();
		// 使用 appId、应用名称和 config 初始化 MiMoNewSdk
		MiMoNewSdk.init(mactivity, APP_KEY,
				WindowHelper.getAppName(mactivity), config,
				new IMediationConfigInitListener() {
					@Override
					public void onSuccess() {
						//广告SDK初始化成功。
						Log.d(TAG,"success: ");
						// initSDK ignores its argument, so passing null just moves on to agreement
						// and login. A failed ad init never reaches login.
						initSDK(null);
					}
					@Override
					public void onFailed(int errorCode) {
						Log.e(TAG,"广告sdk初始化失败==errorCode "+errorCode);
					}
				});
	}

}
