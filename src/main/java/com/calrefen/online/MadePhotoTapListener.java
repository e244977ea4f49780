package com.calrefen.online;

import android.view.View;

import com.calrefen.online.widget.imageview.f;

class MadePhotoTapListener implements f.d_2 {
	final MadeActivity activity;

	MadePhotoTapListener(MadeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(View view, float x, float y) {
		// Tapping the photo hides every element frame.
		activity.hideAllElementFrames();
	}
}
