package com.calrefen.online.slideimage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrefen.online.R;
import com.calrefen.online.image.options.ImageOptionsFactory;

/**
 * One slide of a SliderLayout: a picture address, a description and a bundle of extras, made into
 * a page view by createView. A tap anywhere on the page goes to the slide's OnSliderClickListener.
 */
public abstract class BaseSlider {

	private final Context context;
	private final Bundle bundle = new Bundle();
	private String description;
	private String imageUrl;
	OnSliderClickListener onSliderClickListener;

	protected BaseSlider(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public Bundle getBundle() {
		return bundle;
	}

	public String getDescription() {
		return description;
	}

	void setDescription(String description) {
		this.description = description;
	}

	void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	void setOnSliderClickListener(OnSliderClickListener listener) {
		onSliderClickListener = listener;
	}

	/**
	 * Makes the page view v report taps and loads the picture into target.
	 */
	protected void bindImage(View v, ImageView target) {
		v.setOnClickListener(new SliderViewClickListener(this));
		target.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage(imageUrl, target,
				ImageOptionsFactory.createOptions(R.drawable.ic_default_activity));
	}

	/**
	 * A new page view for this slide.
	 */
	public abstract View createView();

	public interface OnSliderClickListener {
		void onSliderClick(BaseSlider slider);
	}
}
