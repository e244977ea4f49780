/*
 * Cancel handler for the cart count dialog; it only dismisses the dialog it holds.
 */
package com.calrefen.online.util;

import android.app.Dialog;
import android.view.View;

class CartCancelListener implements View.OnClickListener {

	private final Dialog dialog;

	CartCancelListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
