/*
 * Handles a tap on a discover row's comment counter: a user who is not logged in (userId 0 or
 * below) goes to login, and anyone else gets the comment list for that goods, requested with a
 * loading indicator.
 */
package com.calrefen.online.adapter;

import android.view.View;

import com.ixtelin.client.model.pojo.Goods;

// 评论事件监听器
class CommentClickListener2 implements View.OnClickListener {
	final DiscoverAdapter adapter;
    private final int position;
    private final Goods goods;

    CommentClickListener2(DiscoverAdapter adapter, int position, Goods goods) {
        this.adapter = adapter;
        this.position = position;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.userId <= 0)
			adapter.activity.goToLogin();
		else
			adapter.activity.requestCommentListWithLoading(position, goods);
    }
}
