/*
 * Handles pull-to-refresh on the feedback list. It moves to the next page when entries are already
 * loaded, starts at page 0 otherwise, and then calls loadFeedbacks(false).
 */
package com.calrefen.online;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calrefen.online.util.Logger2;

class SuggestRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final SuggestActivity suggestActivity;

    SuggestRefreshListener(SuggestActivity suggestActivity) {
        this.suggestActivity = suggestActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        Logger2.debug("initPullScrollView END refreshView.getCurrentMode() = " + refreshView.getCurrentMode());
        // The pull direction is not checked. For example, with 10 entries loaded at pageIndex 0,
        // any pull requests page 1.
        if(suggestActivity.feedbacks != null && suggestActivity.feedbacks.size() > 0) {
            suggestActivity.pageIndex += 1;
        } else {
            suggestActivity.pageIndex = 0;
        }

        suggestActivity.loadFeedbacks(false);
    }
}
