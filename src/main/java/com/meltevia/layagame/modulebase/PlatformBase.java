package com.meltevia.layagame.modulebase;

import android.app.Activity;

/** Base of the platform modules: the engine hands each one the game's activity and the script callback. */
public class PlatformBase {
	public Activity mactivity;
	public JsCall m_JsCAll;

	/**
	 * Keeps both for the module's later calls; calling init again replaces them.
	 */
	public void init(Activity activity, JsCall jsCall) {
		mactivity = activity;
		m_JsCAll = jsCall;
	}

	/** Called by the game's script with a method code and its value. */
	public void readMethod(int Method, String value) {
	}
}
