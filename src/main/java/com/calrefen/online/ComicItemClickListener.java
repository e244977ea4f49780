/*
 * Handles a tap in the comic material grid. In category 0 it picks the half value, and in any
 * other category it sets the chosen part and redraws the comic. It then moves the grid's selection
 * highlight to the tapped cell.
 */
package com.calrefen.online;

import android.view.View;
import android.widget.AdapterView;


/**
 * item点击监听器
 * 
 */
class ComicItemClickListener implements AdapterView.OnItemClickListener {
	final MadeComicActivity activity;

	ComicItemClickListener(MadeComicActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("rawtypes")
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		if (activity.category == 0) {
			if (position == 0) {
				activity.half = 0;
			} else {
				activity.half = 1;
			}
		} else {
			// 选择的图片是哪一个
			if (position == 0) {
				// Position 0 acts as the empty choice and stores null, while any other position
				// takes the picture name at that index.
				activity.comicParts[activity.category] = null;
			} else {
				activity.comicParts[activity.category] = activity.shownMaterials.get(position).getPicName();
			}
			// 0 is the value of View.VISIBLE.
			activity.setTouchImageVisibility(0);
			activity.drawComic();
		}
		activity.comicAdapter.setSelected(position);
		activity.comicAdapter.notifyDataSetChanged();
	}
}
