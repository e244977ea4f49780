/*
 * Pauses the slide view's auto-advance while a finger is down or moving, and resumes it when the
 * finger lifts. Returning false leaves the event for the pager to handle as usual.
 */
package com.calrefen.online.widget;

import android.view.MotionEvent;
import android.view.View;

class ImageSlipeTouchListener implements View.OnTouchListener {
	final ImageSlipeView slipeView;

	ImageSlipeTouchListener( ImageSlipeView slipeView){
		this.slipeView = slipeView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			slipeView.autoSlide = false;
			break;
		case MotionEvent.ACTION_UP:
			slipeView.autoSlide = true;
			break;
		// Any other action, such as cancel, also pauses auto-advance until the next lift.
		default:
			slipeView.autoSlide = false;
		}
		return false;
	}

}
