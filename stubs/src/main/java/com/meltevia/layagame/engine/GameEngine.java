// Stand-in for the JavaScript game engine, which is not part of this module: it logs each
// answer that the game's script would get.
package com.meltevia.layagame.engine;

import android.util.Log;

import com.meltevia.layagame.modulebase.JsCall;

public class GameEngine implements JsCall {
	@Override
	public void callJs(int Method, String value) {
		Log.i("GameEngine", "script gets method=" + Method + " value=" + value);
	}
}
