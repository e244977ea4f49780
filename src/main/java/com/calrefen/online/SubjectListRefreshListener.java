/*
 * Handles pull-to-refresh on the subject list. A pull from the end loads the next page, and any
 * other pull starts again from page 0. In both cases the page index is updated before
 * loadSubjects(false) is called.
 */
package com.calrefen.online;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calrefen.online.util.Logger2;

class SubjectListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final SubjectList subjectList;

    SubjectListRefreshListener(SubjectList subjectList) {
        this.subjectList = subjectList;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        Logger2.debug("initPullScrollView END refreshView.getCurrentMode() = " + refreshView.getCurrentMode());
        // For example, at pageIndex 2 a pull from the end sets it to 3, while a pull from the
        // start resets it to 0.
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            Logger2.debug("initPullScrollView END??????");
            subjectList.pageIndex += 1;
            subjectList.loadSubjects(false);
        } else {
            Logger2.debug("initPullScrollView start??????");
            subjectList.pageIndex = 0;
            subjectList.loadSubjects(false);
        }
    }
}
