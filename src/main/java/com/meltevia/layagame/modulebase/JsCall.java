package com.meltevia.layagame.modulebase;

/** Sends a platform module's answers to the game's script through the engine. */
public interface JsCall {
	/**
	 * Method is the code of the script call being answered; RewardVideoView answers code 8 with
	 * "true" or "false".
	 */
	void callJs(int Method, String value);
}
