/*
 * Handles a praise tap in WorksAdapter rows and checks for a logged-in user before anything else.
 */
package com.calrefen.online.adapter;

import android.view.View;

import com.ixtelin.client.model.pojo.Goods;
import com.calrefen.online.R;
import com.calrefen.online.util.ToastUtil;

class WorksPraiseListener implements View.OnClickListener {
    final WorksAdapter adapter;
    private final boolean isUp;
    private final int position;
    private final Goods goods;

    WorksPraiseListener(WorksAdapter owner, boolean flag, int i, Goods goods2) {
        adapter = owner;
        this.isUp = flag;
        position = i;
        goods = goods2;
    }

    @Override
    public void onClick(View view) {
        // A userId of 0 or less sends the user to login. Otherwise the isUp flag captured at bind
        // picks either the already-praised toast or requestUp.
        if (this.adapter.activity.userId <= 0) {
            this.adapter.activity.goToLogin();
        } else if (isUp) {
            ToastUtil.show(this.adapter.activity, this.adapter.activity.getString(R.string.toast_had_up));
        } else {
            this.adapter.activity.requestUp(position, goods);
        }
    }
}
