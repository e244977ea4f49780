/*
 * Forwards a click on any slide image to the SlideShowView's listener. It passes the owner's
 * currentPosition, not the index of the clicked view, and does nothing when no listener is set.
 */
package com.calrefen.online.widget;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
	final SlideShowView owner;
	
	ImageClickListener(SlideShowView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.listener != null)
			owner.listener.onItemSelected(owner.currentPosition);
	}
}
