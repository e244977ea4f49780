/*
 * Acts on the source picked in a dialog. The photo key opens the system image picker with request
 * code 1. Any other key opens the material screen for the current style with request code 2.
 */
package com.calrefen.online;

import android.content.Intent;
import android.provider.MediaStore;

import com.calrefen.online.util.DialogUtils;

//点击以下两种菜单
class PuzzleSourceChooser implements
		DialogUtils.OnSourceSelectListener {
	final MadePuzzleActivity activity;

	PuzzleSourceChooser(MadePuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSourceSelected(boolean cancelable,
				     String mSelectKey) {
		// The two request codes let result handling tell the sources apart, and a null key throws
		// here.
		if (mSelectKey.equals("SELECT_KEY_FROME_PHOTO")) {
			Intent maxIntent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activity.startActivityForResult(maxIntent, 1);
		} else {
			Intent intent = new Intent(activity, PuzzleMaterialActivity.class);
			intent.putExtra("EXTRA_STYLE_FIRST_ID",
					activity.styleFirstId);
			activity.startActivityForResult(intent, 2);
		}
	}
}
