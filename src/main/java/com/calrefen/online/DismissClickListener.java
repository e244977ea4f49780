package com.calrefen.online;

import android.view.View;

import com.calrefen.online.widget.CustomDialog;

/**
 * The cancel row of the avatar picker: closes the picker without any further action.
 */
class DismissClickListener implements View.OnClickListener {
	final PersonalInfoActivity activity;
	private final CustomDialog dialog;

	DismissClickListener(PersonalInfoActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
