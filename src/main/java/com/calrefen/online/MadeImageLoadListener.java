package com.calrefen.online;

import android.graphics.Bitmap;
import android.view.View;

import com.calrefen.online.widget.imageview.PhotoView;

class MadeImageLoadListener implements com.e.a.b.f.a_2 {
	final MadeActivity activity;

	MadeImageLoadListener(MadeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String imageUri, View view) {
	}

	@Override
	public void a(String imageUri, View view, com.e.a.b.a.b_2 failReason) {
	}

	@Override
	public void b(String imageUri, View view) {
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		// A null view or bitmap ends the handling without touching the saved snapshots.
		PhotoView imageView = (PhotoView) view;
		if (imageView == null || loadedImage == null)
			return;
		imageView.setImageBitmap(loadedImage);
		imageView.setDrawingCacheEnabled(true);
		// The snapshot is taken from modelIcon's drawing cache while caching is enabled.
		Bitmap bitmap = activity.modelIcon.getDrawingCache();
		if (bitmap != null) {
			if (activity.currentSide == 0) {
				if (activity.posBitmap != null && !activity.posBitmap.isRecycled()) {
					activity.posBitmap.recycle();
				}
				// Copied because the cache bitmap belongs to the view and is released once caching
				// is turned off below. The previous snapshot for this side is recycled first. Side
				// 0 fills posBitmap and any other side fills negBitmap.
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
