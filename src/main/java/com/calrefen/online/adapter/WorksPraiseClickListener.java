/*
 * Handles a praise tap in MyWorksAdapter rows. If the goods is already praised, a toast says so;
 * otherwise the activity's requestUp gets the position and goods.
 */
package com.calrefen.online.adapter;

import android.view.View;

import com.ixtelin.client.model.pojo.Goods;
import com.calrefen.online.R;
import com.calrefen.online.util.ToastUtil;

class WorksPraiseClickListener implements View.OnClickListener {
    final MyWorksAdapter adapter;
    private final Goods goods;
    private final int position;

    WorksPraiseClickListener(MyWorksAdapter owner, Goods goods2, int i) {
        adapter = owner;
        goods = goods2;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // isUp is read from the Goods at tap time, so a change to that object is seen without
        // rebinding the row.
        if (goods.isUp()) {
            ToastUtil.show(adapter.activity, adapter.activity.getString(R.string.toast_had_up));
        } else {
            adapter.activity.requestUp(position, goods);
        }
    }
}
