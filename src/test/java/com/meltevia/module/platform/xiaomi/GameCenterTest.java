/*
 * Robolectric tests of the script codes that reach sign-in and exit: they expect code 4 to store a
 * splash id, code 1 to request the phone-state permission, init the ad SDK, log in and start the
 * splash activity, code 2 to accept the agreement and log in, code 3 to log in without it, and
 * code -1 to open the exit dialog. Each test builds a fresh game activity, so the stub's stored
 * consent starts unset.
 */
package com.meltevia.module.platform.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.meltevia.module.platform.xiaomi.XiaoMiAD.HorizonSplashAdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {
	private MainActivity game;

	@Before
	public void start() {
		game = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static String logs() {
		// ShadowLog keeps every Log call made by the module and the stubs; the joined "tag: msg"
		// lines are both searched and shown as the failure message.
		return ShadowLog.getLogs().stream().map(l -> l.tag + ": " + l.msg).collect(Collectors.joining("\n"));
	}

	/** The splash id of the started HorizonSplashAdActivity, or null when none started. */
	private String startedSplashId() {
		ComponentName splash = new ComponentName(game, HorizonSplashAdActivity.class);
		// getNextStartedActivity takes each intent off the queue, so this reads every started
		// activity once and skips any that are not the splash screen.
		for (Intent intent; (intent = shadowOf(game).getNextStartedActivity()) != null; ) {
			if (splash.equals(intent.getComponent())) return intent.getStringExtra("splashid");
		}
		return null;
	}

	@Test
	public void code1InitsAdSdkThenLogsInAndStartsTheStoredSplash() {
		game.platform.readMethod(4, "splash-1");
		game.platform.readMethod(1, "key-1");

		// The permission request must come first in the flow, checked by its first requested
		// permission.
		assertEquals(Manifest.permission.READ_PHONE_STATE,
				shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);
		assertTrue(logs(), logs().contains("init appKey=key-1 appName=Meltevia Game debug=true"));
		// Code 0 here is the stub's LOGIN_SUCCESS.
		assertTrue(logs(), logs().contains("登录返回==>0"));
		// The splash id stored by code 4 before code 1 is the one handed to the splash activity.
		assertEquals("splash-1", startedSplashId());
	}

	@Test
	public void code1WithEmptyKeyLogsTheErrorAndGoesNoFurther() {
		game.platform.readMethod(1, "");

		// -100 is the stub SDK's code for an empty app key; the login must not follow.
		assertTrue(logs(), logs().contains("广告sdk初始化失败==errorCode -100"));
		assertFalse(logs(), logs().contains("登录返回"));
		assertNull(startedSplashId());
	}

	@Test
	public void code2AgreesLogsInAndStartsSplash() {
		game.platform.readMethod(2, "");

		assertTrue(logs(), logs().contains("登录返回==>0"));
		// No code 4 was sent, so the splash activity is expected with an empty id.
		assertEquals("", startedSplashId());
	}

	@Test
	public void code3BeforeAgreementIsRefusedAndStartsNoSplash() {
		game.platform.readMethod(3, "");

		// -1 is the stub's LOGIN_NOT_AGREED, given because no agreement was recorded.
		assertTrue(logs(), logs().contains("登录返回==>-1"));
		assertNull(startedSplashId());
	}

	@Test
	public void exitDialogCancelLeavesTheAppRunning() {
		game.platform.readMethod(-1, "");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		// The negative button reports EXIT_CANCELLED; the test expects the dialog gone, the
		// process alive and the activity not finishing.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(dialog.isShowing());
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertFalse(game.isFinishing());
	}
}
