/*
 * Handler for the generic confirm dialog's top dismiss view; it only dismisses the dialog.
 */
package com.calrefen.online.util;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	private final Dialog dialog;

	DismissDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
