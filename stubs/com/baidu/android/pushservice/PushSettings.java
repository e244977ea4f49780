/*
 * Stand-in for the Baidu push service settings (enableDebugMode). The flag is only recorded.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushSettings {

	/** The value passed to the last enableDebugMode. */
	public static boolean debugMode;

	public static void enableDebugMode(Context context, boolean enabled) {
		debugMode = enabled;
	}
}
