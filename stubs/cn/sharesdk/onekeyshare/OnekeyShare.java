/*
 * Stand-in for ShareSDK's one-key share. There is no share page and no remote platform: show
 * logs what would be shared and completes the share at once, on the caller's thread, through
 * the callback's onComplete (the platform is null when none was set).
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

public class OnekeyShare {

	private static final int ACTION_SHARE = 9;

	private String platform;
	private String title;
	private String titleUrl;
	private String text;
	private String imageUrl;
	private String url;
	private String site;
	private String siteUrl;
	private boolean silent;
	private PlatformActionListener callback;

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		Log.i("OnekeyShare", "share to " + platform + " (silent " + silent + "): " + title + " "
				+ titleUrl + " / " + text + " / " + imageUrl + " / " + url + " / " + site + " "
				+ siteUrl);
		if (callback != null) {
			Platform target = ShareSDK.getPlatform(platform);
			callback.onComplete(target, ACTION_SHARE, new HashMap<String, Object>());
		}
	}
}
