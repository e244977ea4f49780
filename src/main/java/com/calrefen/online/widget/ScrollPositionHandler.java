/*
 * Polls a pull-to-refresh scroll view's inner scroll offset. Each message reads scrollY and
 * reports it to the scroll listener. While scrollY still differs from lastScrollY, the handler
 * stores it and reposts itself 3 ms later, stopping once two reads match.
 */
package com.calrefen.online.widget;

import android.os.Handler;
import android.os.Message;

class ScrollPositionHandler extends Handler {
	final MyPullToRefreshScrollView scrollView;

	ScrollPositionHandler(MyPullToRefreshScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public void handleMessage(Message msg) {
		int scrollY = scrollView.innerScrollView.getScrollY();

		System.out.println("scrolldebug handler scrollY = " + scrollY);
		System.out.println("scrolldebug handler lastScrollY = " + scrollView.lastScrollY);

		// Keep polling until the scroll position stops changing
		if (scrollView.lastScrollY != scrollY) {
			scrollView.lastScrollY = scrollY;
			scrollView.scrollHandler.sendMessageDelayed(scrollView.scrollHandler.obtainMessage(), 3);
		}

		// The listener is told on every message, including the last one, where the offset did not
		// change.
		if (scrollView.onScrollListener != null) {
			scrollView.onScrollListener.onScroll(scrollY);
		}
	};
}
