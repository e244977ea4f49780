/*
 * Listener that BaseActivity attaches to its title; a click reads the clicked view's id and takes
 * no other action.
 */
package com.calrefen.online.base;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {

	final BaseActivity activity;
	
	ActivityClickListener(BaseActivity _activity) {
		super();
		activity = _activity;
	}

	@Override
	public void onClick(View view) {
		view.getId();
	}

}
