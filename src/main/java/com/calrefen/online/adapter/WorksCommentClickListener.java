/*
 * On tap, calls the activity's requestCommentListWithLoading with the row position and the Goods
 * captured at bind.
 */
package com.calrefen.online.adapter;

import android.view.View;

import com.ixtelin.client.model.pojo.Goods;

class WorksCommentClickListener implements View.OnClickListener {
    final MyWorksAdapter adapter;
    private final int position;
    private final Goods goods;

    WorksCommentClickListener(MyWorksAdapter owner, int i, Goods goods2) {
        adapter = owner;
        position = i;
        goods = goods2;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.requestCommentListWithLoading(position, goods);
    }
}
