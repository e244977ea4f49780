/*
 * Turns pull-to-refresh gestures on the community list into goods requests that share the
 * fragment's page counter.
 */
package com.calrefen.online.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calrefen.online.util.Logger2;

class PullRefreshListener2 implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final CommunityFragment fragment;

    PullRefreshListener2(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        Logger2.debug("initPullScrollView END refreshView.getCurrentMode() = " + refreshView.getCurrentMode());
        // Pulling from the end asks for the next page, e.g. pageIndex 1 becomes 2 at offset 20;
        // any other mode restarts from page 0, which replaces the list.
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            ++fragment.pageIndex;
            fragment.loadGoods(false);
        } else {
        	fragment.pageIndex = 0;
            fragment.loadGoods(false);
        }
    }
}
