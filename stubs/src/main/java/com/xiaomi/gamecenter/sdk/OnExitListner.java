// Stand-in for Xiaomi's game-center sign-in SDK, which can't be had here.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
	void onExit(int code);
}
