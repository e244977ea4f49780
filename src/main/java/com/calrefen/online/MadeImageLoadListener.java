/*
 * Captures each garment picture the image loader finishes into a kept bitmap for the side being
 * shown: front results go to posBitmap and back results to negBitmap. Only completion is handled;
 * start, failure and cancel do nothing.
 */
package com.calrefen.online;

import android.graphics.Bitmap;
import android.view.View;

import com.calrefen.online.widget.imageview.PhotoView;

class MadeImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final MadeActivity activity;

	MadeImageLoadListener(MadeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The target view must be a PhotoView, or the cast throws.
		PhotoView imageView = (PhotoView) view;
		if (imageView == null || loadedImage == null)
			return;
		imageView.setImageBitmap(loadedImage);
		// The drawing cache is read from activity.modelIcon, the view MadeCheckedListener loads
		// into, and is switched off again after copying.
		imageView.setDrawingCacheEnabled(true);
		Bitmap bitmap = activity.modelIcon.getDrawingCache();
		if (bitmap != null) {
			if (activity.currentSide == 0) {
				if (activity.posBitmap != null && !activity.posBitmap.isRecycled()) {
					activity.posBitmap.recycle();
				}
				// The copy is a mutable ARGB_8888 bitmap that outlives the drawing cache. The
				// previous bitmap for that side is recycled first to release its pixels.
				activity.posBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
			} else {
				if (activity.negBitmap != null && !activity.negBitmap.isRecycled()) {
					activity.negBitmap.recycle();
				}
				activity.negBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
			}
			imageView.setDrawingCacheEnabled(false);
		}
	}
}
