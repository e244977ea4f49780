/*
 * Stand-in for the analytics agent's page hooks (onResume/onPause). Nothing is sent anywhere:
 * the calls are counted in static fields a test can read.
 */
package com.analytics.agent;

import android.content.Context;

public class AnalyticsAgent {

	public static int resumeCount;
	public static int pauseCount;
	/** Class name of the context passed to the last onResume or onPause. */
	public static String lastContext;

	public static void onResume(Context context) {
		resumeCount++;
		lastContext = context.getClass().getName();
	}

	public static void onPause(Context context) {
		pauseCount++;
		lastContext = context.getClass().getName();
	}
}
