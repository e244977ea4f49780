/*
 * Cancel handler for the generic confirm dialog; it only dismisses the dialog it holds.
 */
package com.calrefen.online.util;

import android.app.Dialog;
import android.view.View;

class ExitCancelListener implements View.OnClickListener {

	private final Dialog dialog;

	ExitCancelListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
