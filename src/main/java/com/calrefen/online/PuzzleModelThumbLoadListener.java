/*
 * Image-loader listener for one puzzle model's frame thumbnail. When loading completes it saves
 * the bitmap through the activity, named after the last path segment of the frame thumbnail URL.
 * Other loader events are ignored.
 */
package com.calrefen.online;

import android.graphics.Bitmap;
import android.view.View;

import com.ixtelin.client.model.pojo.PuzzleModel;

import java.io.File;

class PuzzleModelThumbLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final DownloadPuzzleModelActivity activity;
	
	private final PuzzleModel model;
	
	PuzzleModelThumbLoadListener(DownloadPuzzleModelActivity activity, PuzzleModel model) {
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
		// Without a frame thumbnail URL there is no name to save under, so the loaded bitmap is
		// discarded.
		if (model.getFramePicUrlThumb() != null) {
			// As with the mask, only the final segment is kept: "x/frame.jpg" is saved as
			// "frame.jpg".
			File thumb = new File(model.getFramePicUrlThumb());
			activity.saveImage(loadedImage, thumb.getName());
		}
	}

	@Override
	public void onLoadingCancelled(String url,View view) {

	}
}
