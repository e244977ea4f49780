/*
 * Pay-way dialog's second option handler: dismisses the dialog, then reports success true with the
 * fixed PAY_WAY_FROM_ALIPAY string to the callback.
 */
package com.calrefen.online.util;

import android.app.Dialog;
import android.view.View;

class AlipayClickListener implements View.OnClickListener {

	private final Dialog dialog;
	private final DialogUtils.OnSourceSelectListener listener;

	AlipayClickListener(Dialog dialog, DialogUtils.OnSourceSelectListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		listener.onSourceSelected(true, "PAY_WAY_FROM_ALIPAY");
	}
}
