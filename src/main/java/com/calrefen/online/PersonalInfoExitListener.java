package com.calrefen.online;

import android.content.Intent;

import com.calrefen.online.util.DialogUtils;

/**
 * Confirms "exit account" on the profile screen.
 */
class PersonalInfoExitListener implements DialogUtils.OnConfirmListener {
	final PersonalInfoActivity activity;

	PersonalInfoExitListener(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * The stored user is cleared, the logout message closes the main screen below, and the login
	 * screen replaces this one.
	 */
	@Override
	public void onConfirm() {
		activity.clearUser();
		activity.stopPush();
		activity.postLogoutMessage();
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
