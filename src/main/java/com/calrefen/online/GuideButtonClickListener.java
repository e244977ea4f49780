/*
 * Ends the guide: it saves the version through the activity first and then moves to the main
 * screen, so the version is recorded before the guide is left.
 */
package com.calrefen.online;

import android.view.View;

class GuideButtonClickListener implements View.OnClickListener {
	final GuideAdapter adapter;

	GuideButtonClickListener(GuideAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.saveVersion();
		adapter.activity.goToMain();
	}

}
