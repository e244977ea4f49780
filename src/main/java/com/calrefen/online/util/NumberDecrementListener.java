/*
 * Decrement handler for the cart count field: lowers the number by one but never below 1, and
 * passes a string resource to ToastUtil.show instead.
 */
package com.calrefen.online.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calrefen.online.R;

class NumberDecrementListener implements View.OnClickListener {

	private final EditText text;
	private final Context context;

	NumberDecrementListener(EditText text, Context context) {
		this.text = text;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		String textStr = text.getText().toString();
		// Blank or whitespace-only text counts as 0, and any other text goes to Integer.parseInt
		// unchanged.
		int count = Integer.parseInt(TextUtils.isEmpty(textStr) || !(textStr.trim().length() > 0) ? "0" : textStr);
		// Only counts above 1 go down: "3" becomes "2", while "1" or blank (0) leave the field
		// unchanged.
		if (count > 1) {
			count--;
			text.setText(count + "");
		} else {
			ToastUtil.show(context, context.getString(R.string.toast_goods_numble_min_count));
		}
	}
}
