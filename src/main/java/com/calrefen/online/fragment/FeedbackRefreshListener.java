/*
 * Pull-to-refresh listener for the feedback list that picks the page, then asks FeedbackFragment
 * to load it without the loading message.
 */
package com.calrefen.online.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.calrefen.online.util.Logger2;

class FeedbackRefreshListener implements OnRefreshListener<ListView> {
	final FeedbackFragment fragment;

	FeedbackRefreshListener(FeedbackFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		Logger2.debug("initPullScrollView END refreshView.getCurrentMode() = "
				+ refreshView.getCurrentMode());
		// With entries loaded, each pull moves to the next page, for example from 0 to 1; with
		// none loaded, the listener restarts at page 0.
		if(fragment.feedbackList!=null&&fragment.feedbackList.size()>0){
			fragment.pageIndex += 1;
		}else{
			fragment.pageIndex = 0;
		}
		fragment.loadFeedbacks(false);

	}
}
