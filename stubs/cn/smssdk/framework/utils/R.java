/*
 * Stand-in for the SMSSDK resource helper: looks a string resource up by name in the app's own
 * package (0 when there is none).
 */
package cn.smssdk.framework.utils;

import android.content.Context;

public class R {

	public static int getStringRes(Context context, String name) {
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}
}
