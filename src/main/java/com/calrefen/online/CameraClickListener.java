package com.calrefen.online;

import android.view.View;

import com.calrefen.online.widget.CustomDialog;

/**
 * The camera row of the avatar picker: closes the picker and opens the camera.
 */
class CameraClickListener implements View.OnClickListener {
	final PersonalInfoActivity activity;
	private final CustomDialog dialog;

	CameraClickListener(PersonalInfoActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.openCamera();
	}
}
