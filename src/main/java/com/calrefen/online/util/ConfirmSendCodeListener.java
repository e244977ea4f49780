/*
 * Confirm handler for the send-code dialog: runs the caller's onConfirm first, and only afterwards
 * dismisses the dialog, so the callback runs while it is still open.
 */
package com.calrefen.online.util;

import android.app.Dialog;
import android.view.View;

class ConfirmSendCodeListener implements View.OnClickListener {

	private final DialogUtils.OnConfirmListener listener;
	private final Dialog dialog;

	ConfirmSendCodeListener(DialogUtils.OnConfirmListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		listener.onConfirm();
		dialog.dismiss();
	}
}
