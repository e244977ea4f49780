package com.calrefen.online;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Keeps the style's front picture as loaded, the picture every slider change starts from.
 */
class AdjustImageLoadListener extends SimpleImageLoadingListener {
	final MadeAddjustActivity activity;

	AdjustImageLoadListener(MadeAddjustActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.frontBitmap = loadedImage;
	}
}
