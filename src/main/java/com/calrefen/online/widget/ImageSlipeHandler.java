/*
 * Moves the slide view's pager to the page index in the message's what field, then advances the
 * view's counter for the next auto-slide tick.
 */
package com.calrefen.online.widget;

import android.os.Handler;
import android.os.Message;

class ImageSlipeHandler extends Handler {
	final ImageSlipeView imageSlipeView;

	ImageSlipeHandler(ImageSlipeView imageSlipeView) {
		this.imageSlipeView = imageSlipeView;
	}

	@Override
	public void handleMessage(Message msg) {
		imageSlipeView.viewPager.setCurrentItem(msg.what);
		imageSlipeView.advanceIndex();
	}
};
