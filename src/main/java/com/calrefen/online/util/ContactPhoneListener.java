package com.calrefen.online.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The hotline row of the contact dialog: opens the dialer with the number shown there, for the
 * user to call.
 */
class ContactPhoneListener implements View.OnClickListener {

	private final Context context;

	ContactPhoneListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:010-12345678"));
		context.startActivity(intent);
	}
}
