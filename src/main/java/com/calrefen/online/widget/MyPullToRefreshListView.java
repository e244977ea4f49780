package com.calrefen.online.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Pull-to-refresh list with a floating copy of part of its header. The header row holds topView;
 * flowView lies outside the list, over its top. HeaderScrollListener shows flowView once the list
 * has scrolled topView out past its top edge, and hides it while any of topView is still in the
 * list.
 */
public class MyPullToRefreshListView extends PullToRefreshListView {

	LinearLayout topView;
	RelativeLayout flowView;

	public MyPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * topView must be inside a header added to the list; the list's scroll listener is taken.
	 */
	public void setHeaderLayouts(LinearLayout topView, RelativeLayout flowView) {
		this.topView = topView;
		this.flowView = flowView;
		setOnScrollListener(new HeaderScrollListener(this));
	}
}
