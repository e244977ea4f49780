/*
 * Pull-to-refresh listener for the goods grid that sets the page in SimilarGoodsFragment, then
 * reloads without the loading indicator.
 */
package com.calrefen.online.fragment;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.calrefen.online.util.Logger2;

class GoodsRefreshListener implements OnRefreshListener<GridView> {
    final SimilarGoodsFragment fragment;

    GoodsRefreshListener(SimilarGoodsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> refreshView) {
        Logger2.debug("initPullScrollView END refreshView.getCurrentMode() = "
                + refreshView.getCurrentMode());
        // Pulling from the end asks for the next page, for example from 1 to 2; any other mode
        // reloads from page 0, which replaces the list.
        if (refreshView.getCurrentMode() == Mode.PULL_FROM_END) {
            // 向上拉 (弹起)
            fragment.pageIndex += 1;
            fragment.loadGoods(false);
        } else {
            fragment.pageIndex = 0;
            fragment.loadGoods(false);
        }
    }
}
