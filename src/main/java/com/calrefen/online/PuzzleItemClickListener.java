/*
 * Handles taps in the puzzle template grid. Position 0 opens the template download screen for the
 * current style. Any other position becomes the selected template and is previewed.
 */
package com.calrefen.online;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


//九宫格拼图模板点击事件
class PuzzleItemClickListener implements AdapterView.OnItemClickListener {
	final MadePuzzleActivity activity;

	PuzzleItemClickListener(MadePuzzleActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView item, View view, int position,
				long id) {

		if (position == 0) {
			Intent intent = new Intent();
			intent.setClass(activity, DownloadPuzzleModelActivity.class);
			intent.putExtra("EXTRA_STYLE_FIRST_ID",
					activity.styleFirstId);
			activity.startActivity(intent);

		} else {
			// 模式选择
			activity.modelAdapter.setSelectedPosition(position);
			activity.modelAdapter.notifyDataSetChanged();
			// puzzleModels is indexed by grid position, so its entry 0 lines up with the download
			// cell and is never chosen here.
			activity.selectedModel = activity.puzzleModels.get(position);
			activity.showModelPreview(activity.selectedModel);
		}

	}
}
