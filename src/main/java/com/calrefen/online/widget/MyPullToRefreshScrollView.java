package com.calrefen.online.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Pull-to-refresh scroll view that reports its scroll position to an OnScrollListener: on every
 * touch event, and after the finger lifts through ScrollPositionHandler, which keeps polling until
 * a fling has settled. setHeaderLayouts(top, bottom) installs ScrollPositionListener, which shows bottom once the
 * content has scrolled by top's height.
 */
public class MyPullToRefreshScrollView extends PullToRefreshScrollView implements View.OnTouchListener {

	ScrollView innerScrollView;
	int lastScrollY;
	OnScrollListener onScrollListener;
	Handler scrollHandler = new ScrollPositionHandler(this);
	LinearLayout topView;
	LinearLayout bottomView;

	public MyPullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		innerScrollView = getRefreshableView();
		innerScrollView.setOnTouchListener(this);
	}

	public void setHeaderLayouts(LinearLayout topView, LinearLayout bottomView) {
		this.topView = topView;
		this.bottomView = bottomView;
		onScrollListener = new ScrollPositionListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (onScrollListener != null) {
			lastScrollY = innerScrollView.getScrollY();
			onScrollListener.onScroll(lastScrollY);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 3);
		}
		// The scroll view still handles the touch itself.
		return false;
	}

	public interface OnScrollListener {
		void onScroll(int scrollY);
	}
}
