/*
 * Stand-in for the OpenIM fragment base: a support-v4 Fragment with the back and show hooks its
 * subclasses implement.
 */
package com.alibaba.mobileim.ui.common;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

	/** True when the fragment consumed the back press. */
	public abstract boolean onBackPressed();

	public abstract void onShow();
}
