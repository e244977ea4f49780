/*
 * Hides GuideListFragment's top image once an animation ends, using GONE so the view also stops
 * taking layout space.
 */
package com.calrefen.online.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 
 * 在动画结束后隐藏最上层图
 *
 */

class HideOnAnimationEndListener extends AnimatorListenerAdapter{
	
	final GuideListFragment owner;
	
	HideOnAnimationEndListener(GuideListFragment owner)
	{
		this.owner = owner;
	}

@Override
public void onAnimationEnd(Animator animation) 
{
	super.onAnimationEnd(animation);
	owner.upImage.setVisibility(View.GONE);
	
}
}
