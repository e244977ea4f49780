package com.calrefen.online;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands touches on the container around the pager (where the neighbouring pages show) to the
 * pager, so the whole width can be swiped.
 */
class ProjectGoodsTouchListener implements View.OnTouchListener {
	final ProjectGoods activity;

	ProjectGoodsTouchListener(ProjectGoods activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return activity.findViewById(R.id.viewpager).dispatchTouchEvent(event);
	}
}
