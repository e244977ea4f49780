package com.calrefen.online.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A Scroller with a fixed duration, put into a ViewPager in place of its own so page changes
 * animate over that time.
 */
public class ViewPagerScroller extends Scroller {

	private int duration = 250;

	public ViewPagerScroller(Context context) {
		super(context);
	}

	/**
	 * The ViewPager keeps its scroller in the private field mScroller, which is replaced here.
	 */
	public void setDuration(ViewPager viewPager, int duration) {
		this.duration = duration;
		try {
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(viewPager, this);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
		super.startScroll(startX, startY, dx, dy, duration);
	}
}
