/*
 * Runs a three-page intro pager with a row of indicator dots taken from the layout. The dot for
 * the current page is disabled and the others enabled. onPageSelected drives onPageChanged, which
 * moves the disabled dot and hides the whole row on the last page. saveVersion stores
 * "versionName.versionCode" in a preference file, and goToMain opens MainActivity and closes this
 * screen.
 */
package com.calrefen.online;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calrefen.online.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements
		ViewPager.OnPageChangeListener {

	ViewPager pager;
	List<View> pages;
	/**
	 * Created before onCreate, and attached to the pager in initPages only after the pages list
	 * has been filled.
	 */
	PagerAdapter pagerAdapter = new GuideAdapter(this);
	LinearLayout indicatorLayout;
	ImageView[] indicators;

	private int currentPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guide);
		initPages();
		initIndicators();
	}

	private void initIndicators() {
		// Relies on the layout's indicator row having at least one ImageView child per page, in
		// page order.
		indicators = new ImageView[pages.size()];
		indicatorLayout = (LinearLayout) findViewById(R.id.linerLayout);
		for (int i = 0; i < pages.size(); i++) {
			indicators[i] = (ImageView) indicatorLayout.getChildAt(i);
			indicators[i].setEnabled(true);
		}
		currentPage = 0;
		indicators[currentPage].setEnabled(false);
	}

	private void initPages() {
		pages = new ArrayList<View>();

		LayoutInflater inflater = LayoutInflater.from(this);
		pages.add(inflater.inflate(R.layout.view_guide_page_1, null));
		pages.add(inflater.inflate(R.layout.view_guide_page_2, null));
		pages.add(inflater.inflate(R.layout.view_guide_page_4, null));
		pager = (ViewPager) findViewById(R.id.viewpager);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(this);
	}

	/**
	 * Out-of-range positions and reselection of the current page are ignored, which also keeps the
	 * two dot updates below on different indices.
	 */
	private void onPageChanged(int position) {
		if (position < 0 || position > pages.size() - 1
				|| currentPage == position) {
			return;
		}
		// The indicator row is hidden on the last page
		if (position == pages.size() - 1) {
			indicatorLayout.setVisibility(View.GONE);
		} else {
			indicatorLayout.setVisibility(View.VISIBLE);
			// Moving from page 0 to 1 disables dot 1 and re-enables dot 0. On the last page the
			// dots are left as they were, so coming back to the middle page re-enables only the
			// last page's dot.
			indicators[position].setEnabled(false);
			indicators[currentPage].setEnabled(true);
		}
		currentPage = position;
	}

	final void saveVersion() {
		PreferenceHelper helper = new PreferenceHelper(this,
				"preference_first_start_app");
		helper.putString("preference_app_version", getAppVersion());
	}

	public String getAppVersion() {
		PackageManager packageManager = getPackageManager();
		String version = null;
		try {
			PackageInfo info = packageManager.getPackageInfo(getPackageName(),
					0);
			// For versionName "2.1" and versionCode 15 this builds "2.1.15". If the package lookup
			// fails, null is returned and saveVersion stores that.
			version = new StringBuilder().append(info.versionName)
					.append(".").append(info.versionCode).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	final void goToMain() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		onPageChanged(position);
	}

}
