/*
 * Opens the activity's share popup with the fixed first argument 1, the row position and the id of
 * the Goods captured at bind.
 */
package com.calrefen.online.adapter;

import android.view.View;

import com.ixtelin.client.model.pojo.Goods;

class WorksShareClickListener implements View.OnClickListener {
    final MyWorksAdapter adapter;
    private final int position;
    private final Goods goods;

    WorksShareClickListener(MyWorksAdapter owner, int i, Goods goods2) {
        adapter = owner;
        position = i;
        goods = goods2;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.showSharePopup(1, position, goods.getId());
    }
}
