package com.calrefen.online.util;

import android.util.Log;

import com.calrefen.online.AppConfig;

/**
 * Debug output goes to logcat only while AppConfig.DEBUG is set; errors are always written.
 */
public class Logger2 {

	public static final String TAG = "Logger2";

	public static boolean isDebugMode() {
		return AppConfig.DEBUG;
	}

	public static void debug(String msg) {
		if (isDebugMode()) {
			Log.d(TAG, msg);
		}
	}

	public static void debugWithTag(String tag, String msg) {
		if (isDebugMode()) {
			Log.d(tag, msg);
		}
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}
