/*
 * A runnable walk-through rather than a check: it sends the script's start-up calls in order,
 * sends Log output to standard output and prints each started activity's intent, so the whole flow
 * can be read in the console.
 */
package com.meltevia.module.platform.xiaomi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: launches the game and makes the game script's calls, as the engine would. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		// Routes the shadowed Log calls to standard output.
		ShadowLog.stream = System.out;
		MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
		XMSDK platform = game.platform;

		platform.readMethod(4, "splash-ad-id");
		platform.readMethod(1, "app-key");
		// Drains the queue of started activities, such as the splash screen started by code 1.
		for (Intent intent; (intent = shadowOf(game).getNextStartedActivity()) != null; ) {
			System.out.println("started " + intent.toUri(0));
		}
		platform.readMethod(7, "banner-ad-id");
		platform.readMethod(8, "reward-ad-id");
		// Runs the posted banner and reward answers before the test ends.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
