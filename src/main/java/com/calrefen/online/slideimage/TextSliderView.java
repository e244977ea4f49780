/*
 * Slider page that inflates the render_type_text layout and puts getDescription into its
 * description TextView. It then calls bindImage to load the image into the slider ImageView.
 */
package com.calrefen.online.slideimage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrefen.online.R;

/**
 * A slider with a description TextView.
 */
public class TextSliderView extends BaseSlider {

	public TextSliderView(Context context) {
		super(context);
	}

	@Override
	public View createView() {
		// With a null root the view is returned unattached, and the layout root's own layout
		// params are not applied.
		View v = LayoutInflater.from(getContext()).inflate(
                R.layout.render_type_text, null);
		ImageView target = (ImageView) v.findViewById(R.id.daimajia_slider_image);
		TextView description = (TextView) v.findViewById(R.id.description);
		description.setText(getDescription());
        bindImage(v, target);
		return v;
	}

}
