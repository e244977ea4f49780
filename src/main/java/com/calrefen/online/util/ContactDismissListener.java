/*
 * Handler for the contact dialog's top dismiss view; it only dismisses the dialog it holds.
 */
package com.calrefen.online.util;

import android.app.Dialog;
import android.view.View;

class ContactDismissListener implements View.OnClickListener {

	private final Dialog dialog;

	ContactDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
