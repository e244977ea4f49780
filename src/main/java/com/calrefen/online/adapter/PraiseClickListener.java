/*
 * Handles a tap on a discover row's praise counter in three cases: no logged-in user (userId 0 or
 * below) goes to login, an item already praised when the row was bound shows a toast, and
 * otherwise the activity requests the praise for that position and goods.
 */
package com.calrefen.online.adapter;

import android.view.View;

import com.ixtelin.client.model.pojo.Goods;
import com.calrefen.online.R;
import com.calrefen.online.util.ToastUtil;

// 点赞事件监听器
class PraiseClickListener implements View.OnClickListener {
	final DiscoverAdapter adapter;
    private final boolean up;
    private final int position;
    private final Goods goods;

    PraiseClickListener(DiscoverAdapter adapter , boolean up , int position , Goods goods) {
        this.adapter = adapter;
        this.up = up;
        this.position = position;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.userId <= 0) {
            adapter.activity.goToLogin();
        } else if (up) {
            ToastUtil.show(adapter.activity,
                    adapter.activity.getString(R.string.toast_had_up));
        } else {
            adapter.activity.requestUp(position, goods);
        }
    }
}
