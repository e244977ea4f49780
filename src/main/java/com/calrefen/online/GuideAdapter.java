/*
 * Serves the guide activity's pre-built page views to a ViewPager, adding and removing each view
 * itself and returning that view as the page key. The page count follows activity.pages, so the
 * list must not change without the pager being told.
 */
package com.calrefen.online;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

class GuideAdapter extends PagerAdapter {
	final GuideActivity activity;

	GuideAdapter(GuideActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.pages.size();
	}
	
	@Override
	public void destroyItem(View view, int index, Object object) {
		((ViewPager) view).removeView(activity.pages.get(index));
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works because instantiateItem returns the page view itself as the key.
		return view == object;
	}
	
	@Override
	public Object instantiateItem(View view, int index) {
		((ViewPager) view).addView(activity.pages.get(index), 0);

		// The last page carries the button that leaves the guide.
		if (index == activity.pages.size() - 1) {
			// findViewById searches the whole pager, so a button with this id must be present once
			// the last page is added. A fresh listener is attached each time that page is
			// instantiated.
			Button button = (Button) view.findViewById(R.id.button);
			button.setOnClickListener(new GuideButtonClickListener(this));
		}

		return activity.pages.get(index);
	}
}
