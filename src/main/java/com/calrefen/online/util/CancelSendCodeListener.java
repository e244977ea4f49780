/*
 * Cancel handler for the send-code dialog; it only dismisses the dialog it was given.
 */
package com.calrefen.online.util;

import android.app.Dialog;
import android.view.View;

class CancelSendCodeListener implements View.OnClickListener {

	private final Dialog dialog;

	CancelSendCodeListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
