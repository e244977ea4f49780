/*
 * Confirm handler for the generic confirm dialog: dismisses the dialog first, then calls
 * onConfirm, so the callback runs after dismiss has been requested.
 */
package com.calrefen.online.util;

import android.app.Dialog;
import android.view.View;

class ExitConfirmListener implements View.OnClickListener {

	private final Dialog dialog;
	private final DialogUtils.OnConfirmListener listener;

	ExitConfirmListener(Dialog dialog, DialogUtils.OnConfirmListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		listener.onConfirm();
	}
}
