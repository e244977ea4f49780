/*
 * Handles taps on the font colour swatches. The tapped view's Integer tag is its index in the
 * swatch list; it becomes colorIndex, enlarges that swatch, shrinks the rest and redraws the
 * entered text in the fontColors entry at that index.
 */
package com.calrefen.online;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calrefen.online.util.Logger2;

import java.util.List;

class MadeColorClickListener implements View.OnClickListener {
	final MadeAddTextActivity activity;
	private final List views;

	MadeColorClickListener(MadeAddTextActivity activity, List views) {
		this.activity = activity;
		this.views = views;
	}

	@Override
	public void onClick(View v) {

		int current = (Integer) v.getTag();

		activity.colorIndex = current;
		Logger2.debug("showBottomTextPop current = " + current);
		// Example: with five swatches and tag 2, swatch 2 gets the big size and swatches 0, 1, 3
		// and 4 the small size. A tag of 5 or more enlarges none and redraws nothing, though
		// colorIndex is still set.
		for (int i = 0; i < views.size(); i++) {
			if (i == current) {
				ImageView bigView = (ImageView) views.get(i);
				LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(activity.getResources().getDimensionPixelSize(R.dimen.color_image_big_size), activity.getResources()
						.getDimensionPixelSize(R.dimen.color_image_big_size));
				// Margins are raw pixels rather than dimension resources, so they do not scale
				// with screen density.
				ll.leftMargin = 25;
				ll.rightMargin = 25;
				bigView.setLayoutParams(ll);
				if (activity.inputText != null) {
					// Draws onto the selected template's bitmap when one was decoded; otherwise
					// draws the text alone.
					if (activity.canvasBitmap != null) {
						activity.drawColoredTextOnBitmap(activity.inputText, activity.getResources().getColor(activity.fontColors[current]), activity.canvasBitmap, activity.typeface);
					} else {
						activity.drawColoredText(activity.inputText, activity.getResources().getColor(activity.fontColors[current]), activity.typeface);
					}
				}
			} else {
				ImageView smallView = (ImageView) views.get(i);
				LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(activity.getResources().getDimensionPixelSize(R.dimen.color_image_small_size), activity.getResources()
						.getDimensionPixelSize(R.dimen.color_image_small_size));
				ll.leftMargin = 25;
				ll.rightMargin = 25;
				smallView.setLayoutParams(ll);
			}

		}
	}
}
