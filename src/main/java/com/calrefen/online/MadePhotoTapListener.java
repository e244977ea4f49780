/*
 * Hides every element frame in MadeActivity when the user taps anywhere on the photo view.
 */
package com.calrefen.online;

import android.view.View;

import com.calrefen.online.widget.imageview.PhotoViewAttacher;

class MadePhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
	final MadeActivity activity;

	MadePhotoTapListener(MadeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		activity.hideAllElementFrames();
	}
}
