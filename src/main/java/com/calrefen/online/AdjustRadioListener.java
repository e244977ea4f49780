/*
 * Switches the adjust screen between two panels when a radio button is checked: the special-effect
 * choice shows the horizontal scroll view and hides the layout, and the beauty choice does the
 * reverse.
 */
package com.calrefen.online;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

class AdjustRadioListener implements RadioGroup.OnCheckedChangeListener {
	final MadeAddjustActivity activity;
	private final HorizontalScrollView scrollView;
	private final LinearLayout layout;

	AdjustRadioListener(MadeAddjustActivity activity, HorizontalScrollView scrollView, LinearLayout layout) {
		this.activity = activity;
		this.scrollView = scrollView;
		this.layout = layout;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other checked id leaves both panels as they are. GONE is used rather than INVISIBLE,
		// so the hidden panel also gives up its space.
		switch (checkedId) {
			case R.id.radio_made_adjust_special_effect:
				scrollView.setVisibility(View.VISIBLE);
				layout.setVisibility(View.GONE);
				break;
			case R.id.radio_made_adjust_beauty:
				scrollView.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				break;
		}
	}
}
