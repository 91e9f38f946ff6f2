/*
 * Writes debug-level log messages only while BuildConfig.DEBUG is true.
 */
package com.mibeza.wallpaperselected;

import android.util.Log;

public class AppUtils {
	public static void writeLog(String tag, String msg) {
		if (BuildConfig.DEBUG)
			Log.d(tag, msg);
	}
}
