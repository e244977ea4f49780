package com.calrefen.online.util;

import android.graphics.Bitmap;

/**
 * Last step for a picture read from the gallery in MadePuzzleActivity.
 */
public class BitmapProcessor {

	/**
	 * The picture arrives already scaled to the view and turned upright by
	 * MadePuzzleActivity.decodeScaledBitmap, so it is returned as it is. null stays null.
	 */
	public static Bitmap process(Bitmap bitmap) {
		return bitmap;
	}
}
