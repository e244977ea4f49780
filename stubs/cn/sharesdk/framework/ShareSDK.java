/*
 * Stand-in for the ShareSDK entry point (initSDK, stopSDK, getPlatform,
 * removeCookieOnAuthorize). There are no remote platforms: getPlatform hands out one local
 * Platform per name, kept for the process, so the account a sign-in filled is still there when
 * the app asks for the platform again.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

	private static final Map<String, Platform> platforms = new HashMap<String, Platform>();

	/** Nothing to set up: the platforms are local. */
	public static void initSDK(Context context) {
	}

	/** Nothing to release. */
	public static void stopSDK(Context context) {
	}

	public static synchronized Platform getPlatform(String name) {
		if (name == null) {
			return null;
		}
		Platform platform = platforms.get(name);
		if (platform == null) {
			platform = new Platform(name);
			platforms.put(name, platform);
		}
		return platform;
	}

	/** The local sign-in uses no web page, so there are no cookies to drop. */
	public static void removeCookieOnAuthorize(boolean remove) {
	}
}
