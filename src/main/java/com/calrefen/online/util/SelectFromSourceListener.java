package com.calrefen.online.util;

import android.app.Dialog;
import android.view.View;

/**
 * The material-library row of the select-source dialog. Listeners treat any key other than
 * "SELECT_KEY_FROME_PHOTO" as this choice.
 */
class SelectFromSourceListener implements View.OnClickListener {

	private final Dialog dialog;
	private final DialogUtils.OnSourceSelectListener listener;

	SelectFromSourceListener(Dialog dialog, DialogUtils.OnSourceSelectListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Dismisses first, then reports the material source with success true.
		dialog.dismiss();
		listener.onSourceSelected(true, "SELECT_KEY_FROME_SOURCE");
	}
}
