package com.calrefen.online.util;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the select-source dialog without reporting any source to the listener.
 */
class SelectSourceDismissListener implements View.OnClickListener {

	private final Dialog dialog;

	SelectSourceDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
