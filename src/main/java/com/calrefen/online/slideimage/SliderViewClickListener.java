package com.calrefen.online.slideimage;

import android.view.View;

/**
 * Passes a tap on a slide's page to the slide's OnSliderClickListener, if it has one.
 */
class SliderViewClickListener implements View.OnClickListener {
	final BaseSlider slider;

	SliderViewClickListener(BaseSlider slider) {
		this.slider = slider;
	}

	@Override
	public void onClick(View v) {
		if (slider.onSliderClickListener != null) {
			slider.onSliderClickListener.onSliderClick(slider);
		}
	}
}
