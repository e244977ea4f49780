/*
 * Cancels the pager's auto-scroll timer on every touch action except lift, which starts a new
 * timer. Returning false still lets the pager handle the gesture.
 */
package com.calrefen.online.widget;

import android.view.MotionEvent;
import android.view.View;

class LoopTouchListener implements View.OnTouchListener {
	final LoopViewPager loopPager;

	LoopTouchListener(LoopViewPager loopPager) {
		this.loopPager = loopPager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			loopPager.startAutoScroll();
		} else {
			loopPager.stopAutoScroll();
		}
		return false;
	}

};
