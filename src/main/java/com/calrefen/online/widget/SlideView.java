/*
 * A horizontal row that can be dragged sideways to reveal up to slideRange of content beyond its
 * visible width. The caller forwards touch events to handleTouch. A drag moves the scroll position
 * between 0 and slideRange, and on release the row snaps open if it is past three quarters of the
 * range, otherwise closed. The snap is animated by a Scroller that computeScroll advances on each
 * frame. resetScroll closes the row at once, and setData and getData attach any object to the row.
 */
package com.calrefen.online.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.calrefen.online.R;

public class SlideView extends LinearLayout {
	private static final String TAG = "SlideView";

	private static final int MAX_PAGES = 2;

	private Context context;
	private Scroller scroller;

	private LinearLayout contentLayout;
	private int slideRange = 160;
	private int lastTouchX = 0;
	private int lastTouchY = 0;

	private Object data;

	public SlideView(Context context) {
		super(context);
		initView();
	}

	public SlideView(Context context, int slideRange) {
		super(context);
		this.slideRange = slideRange;

		initView();
	}

	/**
	 * The given layout is inflated in place of the default one. slideRange is stored before
	 * inflateLayout, so it is this value that gets converted from dp.
	 */
	public SlideView(Context context, int resource, int slideRange) {
		super(context);

		this.slideRange = slideRange;

		inflateLayout(resource);
	}

	public SlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView() {
		int resource = R.layout.slide_view_merge;
		inflateLayout(resource);
	}

	private void inflateLayout(int resource) {
		context = getContext();

		scroller = new Scroller(context);

		setOrientation(HORIZONTAL);
		inflate(context, resource, this);
		contentLayout = (LinearLayout) findViewById(R.id.view_content);

		// Converts slideRange from dp to pixels; for example, 160 dp on a screen with density 2
		// becomes 320 px.
		slideRange = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, slideRange, getResources().getDisplayMetrics()));
	}

	public void setContentView(View view) {
		contentLayout.addView(view);
	}

	/**
	 * Stops any running snap before jumping back to 0, so the Scroller cannot move the row away
	 * again on the next frame.
	 */
	public void resetScroll() {
		if (getScrollX() != 0) {
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			scrollTo(0, 0);
		}

	}

	public void handleTouch(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		int scrollX = getScrollX();

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch stops any snap that is still running, so the finger takes over from the
			// current position.
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = x - lastTouchX;
			int dy = y - lastTouchY;
			// only horizontal drags scroll the view
			if (Math.abs(dx) >= 2 * Math.abs(dy)) {
				int newScrollX = scrollX - dx;
				if (dx != 0) {
					if (newScrollX < 0) {
						newScrollX = 0;
					} else if (newScrollX > slideRange) {
						newScrollX = slideRange;
					}
					scrollTo(newScrollX, 0);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// With slideRange 320 px, release at scrollX 241 opens the row; 240 or less closes it.
			if (scrollX - (0.75 * slideRange) > 0) {
				smoothScrollTo(slideRange, 0);
			} else {
				smoothScrollTo(0, 0);
			}
			break;
		default:
			break;
		}
		// Updated after every action, so ACTION_DOWN sets the starting point for the first
		// ACTION_MOVE.
		lastTouchX = x;
		lastTouchY = y;
	}

	private void smoothScrollTo(int destX, int destY) {

		// 缓慢滚动到指定位置
		int scrollX = getScrollX();
		int delta = destX - scrollX;
		// The duration is 3 ms per pixel of travel; for example, 320 px takes 960 ms.
		scroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
		invalidate();
	}

	@Override
	public void computeScroll() {
		// The framework calls this while drawing. Each step scrolls to the Scroller's current x
		// and asks for another frame until the Scroller finishes.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	public void setData(Object data) {
		this.data = data;
		
	}

	public Object getData() {
		return data;
	}
}
