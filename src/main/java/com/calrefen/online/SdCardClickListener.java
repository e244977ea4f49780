package com.calrefen.online;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.calrefen.online.widget.CustomDialog;

/**
 * The photo-album row of the avatar picker: closes the picker and opens the image picker.
 */
class SdCardClickListener implements View.OnClickListener {
	final PersonalInfoActivity activity;
	private final CustomDialog dialog;

	SdCardClickListener(PersonalInfoActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// onActivityResult crops the picked uri.
		activity.startActivityForResult(intent, PersonalInfoActivity.REQUEST_PICK_IMAGE);
	}
}
