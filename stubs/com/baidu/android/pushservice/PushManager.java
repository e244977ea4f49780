/*
 * Stand-in for the Baidu push service entry point (startWork/stopWork). There is no push
 * connection: the calls are only recorded in static fields a test can read.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

	/** True between startWork and stopWork. */
	public static boolean started;
	/** The api key passed to the last startWork. */
	public static String apiKey;

	public static void startWork(Context context, int loginValue, String key) {
		started = true;
		apiKey = key;
	}

	public static void stopWork(Context context) {
		started = false;
	}
}
