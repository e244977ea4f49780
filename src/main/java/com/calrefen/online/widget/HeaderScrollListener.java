package com.calrefen.online.widget;

import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;

/**
 * Shows the list's flowView once its topView has scrolled out past the list's top edge, and hides
 * it otherwise.
 */
class HeaderScrollListener implements AbsListView.OnScrollListener {
	final MyPullToRefreshListView listView;

	HeaderScrollListener(MyPullToRefreshListView listView) {
		this.listView = listView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (isTopViewScrolledOff(view)) {
			listView.flowView.setVisibility(View.VISIBLE);
		} else {
			listView.flowView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Adds up the offsets from topView to the list. A header scrolled far enough out is taken off
	 * the list, and then the chain of parents does not reach it.
	 */
	private boolean isTopViewScrolledOff(AbsListView list) {
		View topView = listView.topView;
		int bottom = topView.getBottom();
		ViewParent parent = topView.getParent();
		while (parent instanceof View && parent != list) {
			bottom += ((View) parent).getTop();
			parent = parent.getParent();
		}
		return parent != list || bottom <= 0;
	}
}
