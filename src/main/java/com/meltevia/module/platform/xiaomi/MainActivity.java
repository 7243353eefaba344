package com.meltevia.module.platform.xiaomi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.meltevia.layagame.engine.GameEngine;

/** The game's activity: the engine's view, with the Xiaomi platform module attached. */
public class MainActivity extends Activity {
	XMSDK platform;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This empty FrameLayout is the content's child 0. Ads added later with addContentView
		// stack above it, and AdTest counts on that.
		setContentView(new FrameLayout(this));
		platform = new XMSDK();
		// GameEngine receives every answer the module sends to the script.
		platform.init(this, new GameEngine());
	}
}
