/*
 * Stand-in for the OpenIM resource look-up by type and name in the app's own package (0 when
 * there is none).
 */
package com.alibaba.mobileim.utility;

import android.content.Context;

public class ResourceLoader {

	public static int getIdByName(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
