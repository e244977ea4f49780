/*
 * Maps pull-to-refresh gestures on the goods scroll view to paging: pulling from the end asks for
 * the next page, and any other mode reloads from page 0.
 */
package com.calrefen.online;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calrefen.online.util.Logger2;

class GuideSecondRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

	final GuideSecondActivity activity;

	GuideSecondRefreshListener(GuideSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		Logger2.debug("initPullScrollView END refreshView.getCurrentMode() = " + refreshView.getCurrentMode());
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
			Logger2.debug("initPullScrollView END??????");
			// Incremented before requestGoodsPage reads pageIndex. For example, after pages 0 and
			// 1 are shown, a pull from the end requests page 2.
			activity.pageIndex++;

			activity.requestGoodsPage();
		} else {
			Logger2.debug("initPullScrollView start??????");
			activity.pageIndex = 0;
			activity.requestGoodsPage();
		}
	}
}
