package com.calrefen.online.widget;

import android.view.MotionEvent;
import android.view.View;

class SlideTouchListener implements View.OnTouchListener {
	final SlideShowView owner;
	
	SlideTouchListener(SlideShowView owner) {
		this.owner = owner;
	}
	
	/**
	 * Pauses auto scroll from touch down until the finger lifts or the gesture is cancelled, and
	 * any other action also pauses
	 * it. Returns false so the pager still handles the gesture.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			owner.autoScroll = false;
			break;

		case MotionEvent.ACTION_MOVE:
			owner.autoScroll = false;
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			owner.autoScroll = true;
			break;

		default:
			// 默认停止切换
			owner.autoScroll = false;
			break;
		}

		return false;
	}
}
