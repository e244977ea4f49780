/*
 * Applies an attribute filter chosen by tapping a TextView. The tapped view's Integer tag gives
 * the attribute index, and a new index resets paging, reloads goods and re-highlights both
 * attribute view groups.
 */
package com.calrefen.online;

import android.view.View;
import android.widget.TextView;

import com.ixtelin.client.model.pojo.GoodsAttr;

class GoodsAttrClickListener implements View.OnClickListener {

	final GuideSecondActivity activity;
	private final TextView view;
	private final GoodsAttr attr;

	GoodsAttrClickListener(GuideSecondActivity activity, TextView view, GoodsAttr attr) {
		this.activity = activity;
		this.view = view;
		this.attr = attr;
	}

	@Override
	public void onClick(View v) {
		activity.attrIndex = (Integer) view.getTag();
		// Tapping the already selected attribute does nothing. lastAttrIndex is updated only after
		// the reload, so the next tap is compared with this choice.
		if (activity.lastAttrIndex != activity.attrIndex) {
			activity.mGoods = null;
			activity.pageIndex = 0;
			activity.filterType = attr.getId();
			activity.loadGoodsAttrs();
			activity.highlightSelectedAttr(activity.attrViewGroup);
			activity.highlightSelectedAttr(activity.flowAttrViewGroup);
			activity.lastAttrIndex = activity.attrIndex;
		}
	}
}
