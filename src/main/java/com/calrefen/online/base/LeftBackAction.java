/*
 * Left back action added by setupActionBar; a click calls handleActionClick with ACTION_CLOSE,
 * which finishes the activity.
 */
package com.calrefen.online.base;

import android.view.View;

import com.calrefen.online.widget.CustomActionBar;

class LeftBackAction extends CustomActionBar.ActionBarAction {

	final BaseActivity activity;

	LeftBackAction(BaseActivity _activity, int gSrc) {
		super(gSrc);
		activity = _activity;
	}

	@Override
	public void performAction(View view) {
		activity.handleActionClick(BaseActivity.ACTION_CLOSE);
	}

}
