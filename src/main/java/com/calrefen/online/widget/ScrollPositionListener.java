/*
 * Shows bottomView once the scroll offset reaches topView's height and hides it above that. For
 * example, with a 200 px topView it shows at scrollY 200 or more. Nothing changes while topView is
 * null.
 */
package com.calrefen.online.widget;

import android.view.View;

class ScrollPositionListener implements MyPullToRefreshScrollView.OnScrollListener {
	final MyPullToRefreshScrollView scrollView;

	ScrollPositionListener(MyPullToRefreshScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public void onScroll(int scrollY) {
		System.out.println("scrolldebug MyPullToRefreshScrollView scrollY = " + scrollY);

		if (scrollView.topView != null) {
			System.out.println("scrolldebug MyPullToRefreshScrollView mTopView.getHeight() = " + scrollView.topView.getHeight());
			if (scrollY >= scrollView.topView.getHeight()) {
				scrollView.bottomView.setVisibility(View.VISIBLE);
			} else {
				scrollView.bottomView.setVisibility(View.GONE);
			}
		}
	}

}
