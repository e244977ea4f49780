/*
 * Shows the search layout as a static page; it loads no data and attaches no listeners.
 */
package com.calrefen.online.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrefen.online.R;

/**
 * 搜索页面
 */

public class SearchFragment extends BaseFragment2 {


	@Override
	protected String getLogTag() {
		return null;
	}

	@Override
	protected void initData(Bundle bundle) {

	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		// Inflated without a parent, so the layout root's layout_* attributes are not applied
		// against the container.
		View v = inflater.inflate(R.layout.fragment_search, null);
		return v;
	}

}
