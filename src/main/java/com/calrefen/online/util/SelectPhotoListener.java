package com.calrefen.online.util;

import android.app.Dialog;
import android.view.View;

/**
 * The photo-album row of the select-source dialog.
 */
class SelectPhotoListener implements View.OnClickListener {

	private final Dialog dialog;
	private final DialogUtils.OnSourceSelectListener listener;

	SelectPhotoListener(Dialog dialog, DialogUtils.OnSourceSelectListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Dismisses first, then reports the photo source with success true.
		dialog.dismiss();
		listener.onSourceSelected(true, "SELECT_KEY_FROME_PHOTO");
	}
}
