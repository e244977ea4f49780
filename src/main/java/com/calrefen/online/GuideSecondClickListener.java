/*
 * Changes the goods sort order when a personality TextView is tapped. The view's Integer tag is
 * the chosen index, and the GuideSecond bound to that view supplies the sort type id.
 */
package com.calrefen.online;

import android.view.View;
import android.widget.TextView;

import com.ixtelin.client.model.pojo.GuideSecond;

class GuideSecondClickListener implements View.OnClickListener {

	final GuideSecondActivity activity;
	private final TextView view;
	private final GuideSecond second;

	GuideSecondClickListener(GuideSecondActivity activity, TextView view, GuideSecond second) {
		this.activity = activity;
		this.view = view;
		this.second = second;
	}

	@Override
	public void onClick(View v) {
		activity.personalityIndex = (Integer) view.getTag();
		// Only a change of index clears mGoods and sets pageIndex to 0, so loadGoodsAttrs starts
		// again from the first page. Both personality groups are re-highlighted to stay in step.
		if (activity.lastPersonalityIndex != activity.personalityIndex) {
			activity.mGoods = null;
			activity.pageIndex = 0;
			activity.sortType = second.getId();
			activity.loadGoodsAttrs();
			activity.highlightSelectedPersonality(activity.flowPersonalityViewGroup);
			activity.highlightSelectedPersonality(activity.personalityViewGroup);
			activity.lastPersonalityIndex = activity.personalityIndex;
		}
	}
}
