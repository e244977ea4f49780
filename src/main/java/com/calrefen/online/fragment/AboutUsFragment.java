/*
 * Shows the about page and fills its version label from the host activity when the view is
 * created.
 */
package com.calrefen.online.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrefen.online.R;

/**
 * 关于我们
 * 
 */

public class AboutUsFragment extends BaseFragment2 {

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
		View v = inflater.inflate(R.layout.fragment_about_us,null);
		TextView versionText = (TextView)v.findViewById(R.id.app_version);
		// Text is the fixed prefix followed by the result of getAppVersion(), so a version of
		// "1.0" is shown as that prefix plus "1.0".
		versionText.setText("星图V"+activity.getAppVersion());
		return v;
	}
	

}
