package com.calrefen.online.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * ListView whose rows are SlideViews. Every touch of a gesture is handed to the row it started on,
 * so that row can be dragged open. While a row is open or being slid the list is not clickable,
 * and the screens' item click handlers check isClickable() to ignore the tap that ends a slide.
 */
public class ListViewCompat extends ListView {

	private SlideView focusedView;

	public ListViewCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			focusedView = null;
			int position = pointToPosition((int) event.getX(), (int) event.getY());
			if (position != INVALID_POSITION) {
				View child = getChildAt(position - getFirstVisiblePosition());
				if (child instanceof SlideView) {
					focusedView = (SlideView) child;
				}
			}
			// A tap on a closed row opens it as an item; a tap on an open row does not.
			setClickable(focusedView == null || focusedView.getScrollX() == 0);
			break;
		case MotionEvent.ACTION_MOVE:
			if (focusedView != null && focusedView.getScrollX() != 0) {
				setClickable(false);
			}
			break;
		default:
			break;
		}

		if (focusedView != null) {
			focusedView.handleTouch(event);
		}
		return super.onTouchEvent(event);
	}
}
