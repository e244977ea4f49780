/*
 * Handles a tap on the made-text list by starting a thumbnail load for the tapped item, unless
 * that item is already marked downloaded. In that case it only shows a toast.
 */
package com.calrefen.online;

import android.view.View;
import android.widget.AdapterView;

import com.calrefen.online.util.ToastUtil;

class MadeTextItemClickListener2 implements AdapterView.OnItemClickListener {
	final DownloadMadeTextActivity activity;

	MadeTextItemClickListener2(DownloadMadeTextActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes activity.madeTexts directly, so that list must be in the same order as
		// the rows the list view shows.
		if (!activity.madeTexts.get(position).isDownloaded()) {
			activity.loadThumbnail(activity.madeTexts.get(position), position);
		} else {
			ToastUtil.show(activity, "已下载！");
		}
	}

}
