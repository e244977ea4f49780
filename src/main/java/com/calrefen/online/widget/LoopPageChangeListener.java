/*
 * Moves the indicator highlight for a LoopViewPager. Each selection maps the virtual page position
 * to a real view index, resets the previously highlighted indicator child to the normal background
 * and marks the new one as selected. Children are looked up by index and their inner view by id,
 * so the layout needs one child per view.
 */
package com.calrefen.online.widget;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class LoopPageChangeListener implements ViewPager.OnPageChangeListener {
	final LoopViewPager loopPager;

	private final LinearLayout indicatorLayout;
	private final int id;
	private final int normalBackgroundRes;
	private final int selectedBackgroundRes;

	LoopPageChangeListener(LoopViewPager loopPager,
			LinearLayout indicatorLayout, int id, int normalBackgroundRes, int selectedBackgroundRes) {
		this.loopPager = loopPager;
		this.indicatorLayout = indicatorLayout;
		this.id = id;
		this.normalBackgroundRes = normalBackgroundRes;
		this.selectedBackgroundRes = selectedBackgroundRes;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// With 3 views, position 1073741824 gives index 1.
		loopPager.currentIndex = position % loopPager.views.size();
		indicatorLayout.getChildAt(loopPager.previousIndex).findViewById(id).setBackgroundResource(normalBackgroundRes);
		indicatorLayout.getChildAt(loopPager.currentIndex).findViewById(id).setBackgroundResource(selectedBackgroundRes);

		loopPager.previousIndex = loopPager.currentIndex;
	}

}
