package com.calrefen.online.util;

import android.content.Context;
import android.view.View;

/**
 * The QQ row of the contact dialog: opens the QQ app. If it is not installed, launchApp shows
 * toast_unstall_QQ.
 */
class ContactQqListener implements View.OnClickListener {

	private final Context context;

	ContactQqListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.launchApp(context, "com.tencent.mobileqq");
	}
}
