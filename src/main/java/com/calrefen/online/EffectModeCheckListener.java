/*
 * Switches between two panels when a radio button is checked. The special-effect button shows
 * colorLayout and hides effectLayout, and the beauty button does the reverse. Any other id leaves
 * both panels as they are.
 */
package com.calrefen.online;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

/**
 * 切换分类
 *
 */
class EffectModeCheckListener implements RadioGroup.OnCheckedChangeListener {

	final MadeGraffitiActivity activity;

	private final LinearLayout colorLayout;
	private final HorizontalScrollView effectLayout;

	EffectModeCheckListener(MadeGraffitiActivity activity, LinearLayout colorLayout,
								HorizontalScrollView effectLayout) {
		this.activity = activity;
		this.colorLayout = colorLayout;
		this.effectLayout = effectLayout;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.radio_made_adjust_special_effect:
				// GONE also frees the hidden panel's layout space, so only one panel takes room.
				colorLayout.setVisibility(View.VISIBLE);
				effectLayout.setVisibility(View.GONE);
				break;

			case R.id.radio_made_adjust_beauty:
		    	colorLayout.setVisibility(View.GONE);
		    	effectLayout.setVisibility(View.VISIBLE);
				break;

			default:
				break;
		}

	}
}
