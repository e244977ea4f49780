/*
 * Handler for the pay-way dialog's top dismiss view; it only dismisses the dialog it holds.
 */
package com.calrefen.online.util;

import android.app.Dialog;
import android.view.View;

class DismissPayWayListener implements View.OnClickListener {

	private final Dialog dialog;

	DismissPayWayListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
