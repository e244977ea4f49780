/*
 * Pull-to-refresh handler for the material scroll view. Pulling from the bottom loads the next
 * batch through PuzzleMaterialActivity.requestMaterials, using the activity's current style, type
 * and loaded count; pulling from the top only logs.
 */
package com.calrefen.online;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixtelin.client.model.pojo.Page;
import com.calrefen.online.util.Logger2;

class MaterialRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final PuzzleMaterialActivity activity;

    MaterialRefreshListener(PuzzleMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        Logger2.debug("initPullScrollView END refreshView.getCurrentMode() = "
                + refreshView.getCurrentMode());
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            Logger2.debug("initPullScrollView END??????");
            // The Page is built from loadedCount and PAGE_SIZE. MaterialTypeCheckListener resets
            // loadedCount to 0 on a type change, so the first pull after a change uses 0 again.
            activity.requestMaterials(activity.styleFirstId, activity.pageNumber, new Page(activity.loadedCount, PuzzleMaterialActivity.PAGE_SIZE));
        } else {
            // No reload happens on a pull from the start.
            Logger2.debug("initPullScrollView start??????");
        }
    }
}
