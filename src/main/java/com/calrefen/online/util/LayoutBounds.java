package com.calrefen.online.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen size in pixels, read once when created. Views dragged around the screen are kept
 * inside it.
 */
public class LayoutBounds {

	private final int screenWidth;
	private final int screenHeight;

	public LayoutBounds(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	/**
	 * The largest right edge a dragged view may have: the screen width.
	 */
	public int getMaxRight() {
		return screenWidth;
	}

	/**
	 * The largest bottom edge a dragged view may have: the screen height.
	 */
	public int getMaxBottom() {
		return screenHeight;
	}
}
