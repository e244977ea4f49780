/*
 * Maps a pull gesture on the guide subject list to a page request for GuideSubjectFragment, made
 * without the loading dialog.
 */
package com.calrefen.online.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calrefen.online.util.Logger2;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final GuideSubjectFragment fragment;

    PullRefreshListener(GuideSubjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        Logger2.debug("initPullScrollView END refreshView.getCurrentMode() = "
                + refreshView.getCurrentMode());
        // 上拉事件
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            Logger2.debug("initPullScrollView END??????");
            // Load-more advances pageIndex before the request; handleResponse steps it back when
            // that page fails or is empty, so the next pull asks again.
            fragment.pageIndex = fragment.pageIndex + 1;
            fragment.loadPage(false);
        }
        // 下拉事件
        else {
            Logger2.debug("initPullScrollView start??????");
            // Any mode other than PULL_FROM_END counts as pull-down and restarts at page 0.
            fragment.pageIndex = 0;
            fragment.loadPage(false);
        }
    }
}
