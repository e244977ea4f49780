/*
 * A ViewPager that loops over a fixed list of views. setup builds the indicators and installs
 * LoopAdapter, which reports Integer.MAX_VALUE pages for two or more views and maps each position
 * to a view by modulo. The pager then starts in the middle of that range. With a nonzero delay, a
 * Timer fires LoopTimerTask every delay ms to advance one page on the UI thread, and
 * LoopTouchListener pauses it during touches. currentIndex and previousIndex hold real view
 * indexes for the indicator listener.
 */
package com.calrefen.online.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calrefen.online.util.ViewPagerScroller;

import java.util.List;
import java.util.Timer;

public class LoopViewPager extends ViewPager {
	int previousIndex = 0;
	int currentIndex = 0;
	Activity activity;
	List<View> views;
	Timer timer;
	/**
	 * Auto-scroll period in milliseconds. 0 turns auto-scroll off.
	 */
	int delay = 0;
	
	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setup(Activity activity, List<View> views, int delay, LinearLayout indicatorLayout,
			int selectedLayoutRes, int id, int selectedBackgroundRes, int normalBackgroundRes){
		this.activity = activity;
		this.views = views;
		this.delay = delay;
		
		initIndicators(indicatorLayout, selectedLayoutRes, id, selectedBackgroundRes, normalBackgroundRes);
		setAdapter(new LoopAdapter());
		// Auto-scroll needs a nonzero delay and at least two views. The custom scroller is given
		// 700 before the timer starts.
		if (delay != 0 && views.size() > 1) {
			ViewPagerScroller scroller = new ViewPagerScroller(this.activity);
			scroller.setDuration(this, 700);
			startAutoScroll();
			this.setOnTouchListener(new LoopTouchListener(this));
		}
		
		// Start in the middle of the virtual range so the pager can scroll both ways
		if (this.views.size() > 1) {
			// Rounds the middle down to a multiple of the view count, so the first page shown is
			// view 0. For example, with 4 views 1073741823 - 3 gives 1073741820.
			setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2
					% this.views.size());
		}
	}
	
	/**
	 * With an indicator layout, inflates one child per view, marks child 0 as selected and uses
	 * LoopPageChangeListener. Without one, a plain listener only tracks currentIndex.
	 */
	private void initIndicators(LinearLayout indicatorLayout,
			int selectedLayoutRes, int id, int selectedBackgroundRes,
			int normalBackgroundRes) {
		if (indicatorLayout != null) {
			LayoutInflater inflater = LayoutInflater.from(this.activity);
			for (int i = 0; i < this.views.size(); i++) {
				View view = inflater.inflate(selectedLayoutRes, null);
				indicatorLayout.addView(view);
			}
			indicatorLayout.getChildAt(0).findViewById(id).setBackgroundResource(selectedBackgroundRes);
			setOnPageChangeListener(new LoopPageChangeListener(this, indicatorLayout, id,
							normalBackgroundRes, selectedBackgroundRes));
		} else {
			setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					currentIndex = position % views.size();
				}
			});
		}
	}
	
	private class LoopAdapter extends PagerAdapter {

		public LoopAdapter() {

		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// A single view gets a real count of 1, so it can't be swiped.
			if (views.size() == 1) {
				return views.size();
			}
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {

		}

		/**
		 * Many positions share one view, so removal uses the view at the position's modulo index.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position % views.size()));
		}

		/**
		 * The same view may still be attached under another position. It is detached first,
		 * because addView fails on a view that already has a parent.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			View child = views.get(position % views.size());
			if (child.getParent() != null) {
				((ViewGroup) child.getParent()).removeView(child);
			}
			((ViewPager) container).addView(child, 0);
			return views.get(position % views.size());
		}

		@Override
		public void finishUpdate(View container) {

		}

	}
	
	public int getCurIndex(){
		return currentIndex;
	}
	
	/**
	 * Cancels the timer and forgets it. Does nothing when no timer is running.
	 */
	public void stopAutoScroll(){
		
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
	
	/**
	 * Creates a new Timer on each call. The first tick comes after delay ms, then one every delay
	 * ms.
	 */
	public void startAutoScroll(){
		timer = new Timer();
		timer.schedule(new LoopTimerTask(this), delay, delay);
	}
}
