/*
 * Confirm handler for the cart count dialog: passes the field's text, unparsed, as the source
 * string with success true, then dismisses.
 */
package com.calrefen.online.util;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class CartConfirmListener implements View.OnClickListener {

	private final DialogUtils.OnSourceSelectListener listener;
	private final EditText text;
	private final Dialog dialog;

	CartConfirmListener(DialogUtils.OnSourceSelectListener listener, EditText text, Dialog dialog) {
		this.listener = listener;
		this.text = text;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The text is read before dismissal and is not checked, so the callback may receive an
		// empty string.
		listener.onSourceSelected(true, text.getText().toString());
		dialog.dismiss();
	}
}
