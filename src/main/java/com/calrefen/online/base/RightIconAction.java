/*
 * Right icon action added by setRightIcon; a click sends ACTION_ALTERNATE to handleActionClick,
 * which takes no step for it in BaseActivity.
 */
package com.calrefen.online.base;

import android.view.View;

import com.calrefen.online.widget.CustomActionBar;

class RightIconAction extends CustomActionBar.ActionBarAction {

	final BaseActivity activity;

	RightIconAction(BaseActivity _activity, int gSrc) {
		super(gSrc);
		activity = _activity;
	}

	@Override
	public void performAction(View view) {
		activity.handleActionClick(BaseActivity.ACTION_ALTERNATE);
	}

}
