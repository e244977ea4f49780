/*
 * Handles pulls on the home scroll view. A pull from the end reloads only the goods. A pull from
 * the start also reloads the ads, but only if none have loaded yet.
 */
package com.calrefen.online.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calrefen.online.util.Logger2;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment homefragment) {
        fragment = homefragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshview) {
        Logger2.debug("initPullScrollView END refreshView.getCurrentMode() = " + refreshview.getCurrentMode());
        // PULL_FROM_END means the user pulled up at the bottom of the view; only goods are
        // requested.
        if (refreshview.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            Logger2.debug("initPullScrollView END??????");
            fragment.loadGoods();
            return;
        } else {
            Logger2.debug("initPullScrollView start??????");
            // Ads that are already shown are not requested again on a pull from the start.
            if (fragment.activities == null || fragment.activities.size() <= 0) {
                fragment.loadAds();
            }
            fragment.loadGoods();
            return;
        }
    }
}
