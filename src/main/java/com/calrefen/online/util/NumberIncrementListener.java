/*
 * Increment handler for the cart count field: parses the current text and writes back one more,
 * with no upper limit checked.
 */
package com.calrefen.online.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class NumberIncrementListener implements View.OnClickListener {

	private final EditText text;

	NumberIncrementListener(EditText text) {
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		String textStr = text.getText().toString();
		// Blank or whitespace-only text counts as 0, so an empty field becomes "1" and "4" becomes
		// "5".
		int count = Integer.parseInt(TextUtils.isEmpty(textStr) || !(textStr.trim().length() > 0) ? "0" : textStr);
		text.setText(count + 1 + "");
	}
}
