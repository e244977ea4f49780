/*
 * Handles pulls on the guide subject list. A pull from the end reloads the subjects. A pull from
 * the start also reloads the ads, but only if none have loaded yet.
 */
package com.calrefen.online.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calrefen.online.util.Logger2;

class ListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final GuideListFragment fragment;

    ListRefreshListener(GuideListFragment guidelistfragment) {
        fragment = guidelistfragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshview) {

        // Both branches call loadGuideSubjects(false), so no loading message is shown; the pull
        // spinner is enough, and handleSubjects stops it.
        if (refreshview.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            Logger2.debug("initPullScrollView END??????");
            fragment.loadGuideSubjects(false);
        } else {

            // update data
            Logger2.debug("initPullScrollView start??????");
            // Ads are requested again only while the fragment has none.
            if (fragment.activities == null || fragment.activities.size() <= 0) {
                fragment.loadAds();
            }
            fragment.loadGuideSubjects(false);
        }
    }

}
