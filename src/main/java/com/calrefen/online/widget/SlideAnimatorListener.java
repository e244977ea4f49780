/*
 * Runs when the animation that SlideShowView.animateSwap starts on the incoming page finishes. It
 * moves the pager to currentPosition and copies that value into lastPosition. SlideHandler
 * animates only when the two positions differ, so after this it does not animate again until the
 * position changes.
 */
package com.calrefen.online.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SlideAnimatorListener extends  AnimatorListenerAdapter{
	final SlideShowView owner;
	
	SlideAnimatorListener(SlideShowView owner) {
		this.owner = owner;
		
	}
	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		owner.viewPager.setCurrentItem(owner.currentPosition);
		owner.lastPosition = owner.currentPosition;
	}
}
