/*
 * Opens the share popup for a WorksAdapter row. It reads the goods id through getGoodsId at tap
 * time, which yields 0 when the list is null or empty.
 */
package com.calrefen.online.adapter;

import android.view.View;

class WorksShareCountClickListener implements View.OnClickListener {
    final WorksAdapter adapter;
    private final int position;

    WorksShareCountClickListener(WorksAdapter owner, int i) {
        adapter = owner;
        position = i;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.showSharePopup(1, position, adapter.getGoodsId(position));
    }
}
