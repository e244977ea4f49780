/*
 * Opens the activity's share popup for a discover row, passing a fixed first argument of 1, the
 * row position and the goods id from the adapter.
 */
package com.calrefen.online.adapter;

import android.view.View;

// 分享事件监听器
class ShareClickListener implements View.OnClickListener {
	final DiscoverAdapter adapter;
    private final int position;

    ShareClickListener(DiscoverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showSharePopup(1 , position, adapter.getGoodsId(position));
    }
}
