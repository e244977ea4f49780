/*
 * Receives the empty messages sent by SlideShowView's auto-scroll task and acts on them on the
 * thread whose looper it was created on. Without the pager effect, it moves the pager straight to
 * currentPosition. With the effect, it animates the swap between the current and the previous page
 * views, and only when the two positions differ.
 */
package com.calrefen.online.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.calrefen.online.util.Logger2;

/** 滑动图片轮播专用Handler */
class SlideHandler extends Handler{
	final SlideShowView owner;
	
	SlideHandler(SlideShowView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (!owner.viewPagerEffect)
			owner.viewPager.setCurrentItem(owner.currentPosition);
		else {
			// The two positions become equal again only when SlideAnimatorListener records the end
			// of the swap animation.
			if (owner.lastPosition != owner.currentPosition) {
				// The pages by position; the pager's children are only the pages it keeps attached.
				final View current = owner.imageViews.get(owner.currentPosition);
				final View last = owner.imageViews.get(owner.lastPosition);

				Logger2.debug("handleMessage currentItem = " + owner.currentPosition + " ,lastItem = " + owner.lastPosition);
				Logger2.debug("handleMessage current = " + current + " ,last = " + last);

				owner.animateSwap(current, last);
			}
		}
	}
}
