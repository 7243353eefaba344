/*
 * Robolectric tests drive the ad codes as the game's script would. Each test starts the game
 * activity, sends code 1 with a key so the stub ad SDK is initialized, then sends an ad code and
 * idles the main looper so the SDK's posted answer runs. An ad counts as shown when it is a child
 * of the content view after the game's own FrameLayout; the stub's ad view holds its label at
 * index 0 and its Close button at index 1.
 */
package com.meltevia.module.platform.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltevia.module.platform.xiaomi.XiaoMiAD.HorizonSplashAdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
	private MainActivity game;
	private ViewGroup content;

	@Before
	public void start() {
		game = Robolectric.buildActivity(MainActivity.class).setup().get();
		content = game.findViewById(android.R.id.content);
		// Without this the stub SDK answers every load with a failure, so no ad would ever appear.
		game.platform.readMethod(1, "key-1");
		XMSDK.LastVideoTime = 0; // the 5 s reward throttle is static: each test starts outside it
	}

	/** Runs the script's call and lets the ad SDK answer; gives the ad shown over the game, or null. */
	private ViewGroup call(int method, String value) {
		game.platform.readMethod(method, value);
		// loadAd answers through a post to the main looper; without idling, the ad would not yet
		// be on screen.
		shadowOf(Looper.getMainLooper()).idle();
		// Child 0 is the FrameLayout set in onCreate, so a count above 1 means an ad was added,
		// and the last child is the newest.
		return content.getChildCount() > 1 ? (ViewGroup) content.getChildAt(content.getChildCount() - 1) : null;
	}

	private static String text(ViewGroup ad) {
		return ((TextView) ad.getChildAt(0)).getText().toString();
	}

	private static void close(ViewGroup ad) {
		// Child 1 of the stub's ad view is its Close button, whose click calls the listener's
		// onAdClosed.
		ad.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void templateShowsOnceWhileShowing() {
		assertEquals("template ad t-1", text(call(5, "t-1")));
		call(5, "t-1");
		// Two children after two calls: only one template is on screen.
		assertEquals(2, content.getChildCount());
	}

	@Test
	public void interstitialShowsFullScreenUntilClosed() {
		call(6, "i-1");
		ViewGroup ad = call(6, "i-2"); // a second one replaces the first
		assertEquals(2, content.getChildCount());
		assertEquals("interstitial ad i-2", text(ad));
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.getLayoutParams().height);
		close(ad);
		assertEquals(1, content.getChildCount());
	}

	@Test
	public void bannerClosedByMinus7ShowsAgain() {
		assertEquals("banner ad b-1", text(call(7, "b-1")));
		call(7, "b-1");
		assertEquals(2, content.getChildCount());
		// Code -7 closes the banner, so only the game's layout is left and call gives null.
		assertEquals(null, call(-7, ""));
		assertEquals("banner ad b-1", text(call(7, "b-1")));
	}

	@Test
	public void rewardTellsTheScriptAndIsThrottled() {
		close(call(8, "r-1"));
		assertTrue(GameCenterTest.logs(), GameCenterTest.logs().contains("script gets method=8 value=true"));
		// A second reward request within the throttle window adds nothing over the game.
		assertEquals(null, call(8, "r-1"));
	}

	@Test
	public void rewardThatFailsToLoadTellsTheScriptNoReward() {
		// An empty unit id makes the stub SDK fail the load, which should reach the script as
		// method 8 with "false".
		assertEquals(null, call(8, ""));
		assertTrue(GameCenterTest.logs(), GameCenterTest.logs().contains("script gets method=8 value=false"));
	}

	@Test
	public void splashShowsForItsIdAndFinishesOnClose() {
		HorizonSplashAdActivity splash = Robolectric.buildActivity(HorizonSplashAdActivity.class,
				new Intent(game, HorizonSplashAdActivity.class).putExtra("splashid", "s-1")).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup ad = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("splash ad s-1", text(ad));
		assertFalse(splash.isFinishing());
		close(ad);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashWithEmptyIdFinishesAtOnce() {
		HorizonSplashAdActivity splash = Robolectric.buildActivity(HorizonSplashAdActivity.class,
				new Intent(game, HorizonSplashAdActivity.class).putExtra("splashid", "")).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// An empty splash id fails to load, and the activity finishes at once.
		assertTrue(splash.isFinishing());
	}
}
