/*
 * Pull-to-refresh handler for the search result grid. Pulling from the bottom advances
 * SearchDetails.pageIndex by one, pulling from the top resets it to 0, and both then call
 * loadGoods with loadMore false.
 */
package com.calrefen.online;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calrefen.online.util.Logger2;

class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {
    final SearchDetails details;

    SearchRefreshListener(SearchDetails details) {
        this.details = details;
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> refreshView) {
        Logger2.debug("initPullScrollView END refreshView.getCurrentMode() = " + refreshView
                .getCurrentMode());
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            Logger2.debug("initPullScrollView END??????");
            // For example, on page 2 a bottom pull sets pageIndex to 3 before loading.
            details.pageIndex++;
            boolean loadMore = false;
            details.loadGoods(loadMore);
        } else {
            Logger2.debug("initPullScrollView start??????");
            // Returns to the first page, for example from 3 to 0.
            details.pageIndex = 0;
            boolean loadMore = false;
            details.loadGoods(loadMore);
        }
    }
}
