package com.calrefen.online;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Keeps the "index | total" text of ProjectGoods in step with the pager.
 */
class ProjectGoodsPageListener implements ViewPager.OnPageChangeListener {
	final ProjectGoods activity;

	ProjectGoodsPageListener(ProjectGoods activity) {
		this.activity = activity;
	}

	/**
	 * Page 0 is the subject itself, so page n shows index n + 1.
	 */
	@Override
	public void onPageSelected(int position) {
		activity.indexText.setText(activity.buildIndexText(position + 1));
	}

	/**
	 * The neighbouring pages are drawn by the container outside the pager's own bounds, so it is
	 * redrawn while the pager scrolls.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		View container = activity.findViewById(R.id.container);
		if (container != null) {
			container.invalidate();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
