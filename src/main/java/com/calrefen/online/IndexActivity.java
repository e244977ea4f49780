/*
 * Launch router with no layout: it compares the app version stored in preferences with the running
 * one. It opens WelcomeActivity when they match and GuideActivity otherwise, then finishes so it
 * is not left on the back stack.
 */
package com.calrefen.online;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.PreferenceHelper;

public class IndexActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		navigateNext();
	}

	private void navigateNext() {
		PreferenceHelper helper = new PreferenceHelper(this,
				"preference_first_start_app");
		String versionName = helper
				.getString("preference_app_version");
		Logger2.debug("initView versionName = " + versionName);

		Intent next = new Intent();
		// The stored value is the receiver of equals, so it must not be null; a null from
		// getVersionString simply fails the match.
		if (versionName.equals(getVersionString())) {
			next.setClass(this, WelcomeActivity.class);
		} else {
			next.setClass(this, GuideActivity.class);
		}
		startActivity(next);
		finish();
	}

	/**
	 * 获取版本号
	 */
	public String getVersionString() {
		String version = null;
		PackageManager packageManager = getPackageManager();
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(getPackageName(), 0);
			// Combines name and code: name 1.2 and code 5 give 1.2.5. The value stays null if the
			// package lookup fails.
			version = packInfo.versionName + "." + packInfo.versionCode;
			Logger2.debug("initView version = " + version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
}
