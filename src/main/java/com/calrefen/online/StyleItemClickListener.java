/*
 * On a tap in the style grid, moves the selection highlight and records the index. It then loads
 * that style's front picture into the photo view through Universal Image Loader.
 */
package com.calrefen.online;

import android.view.View;
import android.widget.AdapterView;

import com.calrefen.online.image.options.ImageOptionsFactory;

/**
 * 图片点击监听
 *
 */
class StyleItemClickListener implements AdapterView.OnItemClickListener {
	final MadeTypeActivity activity;

	StyleItemClickListener(MadeTypeActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent,
				View view, int position, long id) {
		activity.adapter.setSelectedPosition(position);
		activity.adapter.notifyDataSetChanged();
		activity.selectedIndex = position;
		com.nostra13.universalimageloader.core.DisplayImageOptions options = ImageOptionsFactory.createOptions(R.drawable.white_solid_without_frame);
		// The picture name goes through buildImageUrl first, and displayImage loads asynchronously
		// with options built from the blank drawable.
		String url = activity.buildImageUrl(activity.styleSeconds.get(position).getPicFront());
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, activity.photoView, options);
	}
}
