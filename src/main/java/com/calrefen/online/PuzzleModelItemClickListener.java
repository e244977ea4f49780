/*
 * Handles a tap on the puzzle-model list by starting the thumbnail loads for the tapped model,
 * unless it is already marked downloaded. In that case it only shows a toast.
 */
package com.calrefen.online;

import android.view.View;
import android.widget.AdapterView;

import com.calrefen.online.util.ToastUtil;

class PuzzleModelItemClickListener implements AdapterView.OnItemClickListener {
	final DownloadPuzzleModelActivity activity;

	PuzzleModelItemClickListener(DownloadPuzzleModelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes activity.puzzleModels directly, so that list must match the order of
		// the rows shown.
		if (!activity.puzzleModels.get(position).isDownloaded()) {
			activity.loadThumbnails(activity.puzzleModels.get(position), position);
		} else {
			ToastUtil.show(activity, "已下载！");
		}
	}

}
