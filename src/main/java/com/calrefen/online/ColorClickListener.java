/*
 * Handles taps on a row of color swatches. The swatch whose Integer tag matches its list index is
 * enlarged, and its color is set on the shared paint. Every other swatch is shrunk back. The tag,
 * the list index and the colorResources index must all line up for the chosen color to match the
 * tapped swatch.
 */
package com.calrefen.online;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calrefen.online.util.Logger2;

import java.util.List;

/**
 *颜色改变监听器
 *
 */
class ColorClickListener implements View.OnClickListener {
	final MadeGraffitiActivity activity;
	private final List imageViews;

	ColorClickListener(MadeGraffitiActivity activity, List imageViews) {
		this.activity = activity;
		this.imageViews = imageViews;
	}

	public void onClick(View view) {
		// A tag outside the list range enlarges nothing and leaves the paint color as it was,
		// while a missing or non-Integer tag throws.
		int mTag = (Integer) view.getTag();
		Logger2.debug("showBottomTextPop current = " + mTag);
		for (int j = 0; j < imageViews.size(); j++) {
			if (j == mTag) {
				ImageView imageView = (ImageView) (imageViews.get(j));
				LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
					activity.getResources().getDimensionPixelSize(
							R.dimen.color_image_big_size),
					activity.getResources().getDimensionPixelSize(
							R.dimen.color_image_big_size));
				mParams.leftMargin = 15;
				mParams.rightMargin = 15;
				imageView.setLayoutParams(mParams);
				activity.paint.setColor(activity.getResources().getColor(
							activity.colorResources[j]));
				activity.graffitiView.setPaint(activity.paint);
			} else {
				ImageView imageView = (ImageView) (imageViews.get(j));
				LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
					activity.getResources().getDimensionPixelSize(
							R.dimen.color_image_small_size),
					activity.getResources().getDimensionPixelSize(
							R.dimen.color_image_small_size));
				mParams.leftMargin = 15;
				mParams.rightMargin = 15;
				imageView.setLayoutParams(mParams);
			}
		}
	}
}
