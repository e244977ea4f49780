/*
 * Handles a tap on a work's goods item. Without a positive user id it sends the user to login;
 * otherwise it loads the comment list for that position and goods.
 */
package com.calrefen.online.adapter;

import android.view.View;

import com.ixtelin.client.model.pojo.Goods;

class GoodsItemClickListener implements View.OnClickListener {

	final WorksAdapter adapter;
	private final int position;
	private final Goods goods;

	GoodsItemClickListener(WorksAdapter adapter, int position, Goods goods) {
		this.adapter = adapter;
		this.position = position;
		this.goods = goods;
	}

	@Override
	public void onClick(View view) {
		if (adapter.activity.userId <= 0) {
			adapter.activity.goToLogin();
			return;
		}
		adapter.activity.requestCommentListWithLoading(position, goods);
	}

}
