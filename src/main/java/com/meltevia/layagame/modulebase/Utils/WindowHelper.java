/*
 * Reads two facts from the app's own ApplicationInfo: whether the installed build is marked
 * debuggable, and the app's display label as text.
 */
package com.meltevia.layagame.modulebase.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class WindowHelper {
	public static boolean isApkInDebug(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
}
