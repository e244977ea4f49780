/*
 * Right text action added by setRightText; a click sends ACTION_ALTERNATE to handleActionClick,
 * which takes no step for it in BaseActivity.
 */
package com.calrefen.online.base;

import android.view.View;

import com.calrefen.online.widget.CustomActionBar;

class RightTextAction extends CustomActionBar.ActionBarAction {

	final BaseActivity activity;

	RightTextAction(BaseActivity _activity, int gSrc) {
		super(gSrc);
		activity = _activity;
	}

	@Override
	public void performAction(View view) {
		activity.handleActionClick(BaseActivity.ACTION_ALTERNATE);
	}

}
