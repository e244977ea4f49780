/*
 * Hands a tap on a slide-show item to ImageShow.launch, passing the tapped position, the current
 * goods' picture path list and the goods itself.
 */
package com.calrefen.online;

import com.calrefen.online.widget.SlideShowView;

import java.util.ArrayList;

class GoodsDetailImageClickListener implements SlideShowView.ItemClickListener {
	final GoodsDetail activity;

	GoodsDetailImageClickListener(GoodsDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position) {
		// The picture path list is cast to a raw ArrayList here, so getPicPath must return an
		// ArrayList at runtime or this line throws ClassCastException.
		ImageShow.launch(activity, position, (ArrayList) activity.goods.getPicPath(), activity.goods);
	}

}
