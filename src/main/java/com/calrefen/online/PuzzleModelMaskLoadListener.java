/*
 * Image-loader listener for one puzzle model's mask image. When loading completes it stores the
 * bitmap through the activity, under the last path segment of the model's mask thumbnail URL.
 * Start, failure and cancellation are ignored.
 */
package com.calrefen.online;

import android.graphics.Bitmap;
import android.view.View;

import com.ixtelin.client.model.pojo.PuzzleModel;

import java.io.File;

class PuzzleModelMaskLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final DownloadPuzzleModelActivity activity;
	
	private final PuzzleModel model;
	
	PuzzleModelMaskLoadListener(DownloadPuzzleModelActivity activity, PuzzleModel model) {
		this.activity = activity;
		
		this.model = model;
	}
	
	@Override
	public void onLoadingStarted(String url,View view) {
		
	}

	@Override
	public void onLoadingFailed(String url,View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {
		
	}

	@Override
	public void onLoadingComplete(String url, View view, final Bitmap loadedImage) {
		// File is used only to cut off the last path segment: for example, "a/b/mask.png" gives
		// the name "mask.png", which becomes the saved file name.
		File mask = new File(model.getMaskPicUrlThumb());
		activity.saveImage(loadedImage, mask.getName());
	}

	@Override
	public void onLoadingCancelled(String url,View view) {

	}
}
