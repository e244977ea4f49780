/*
 * Opens the community goods detail screen for one order's goods, passing the goods id as the
 * "goods_id" extra and starting it from the adapter's activity.
 */
package com.calrefen.online.adapter;

import android.content.Intent;
import android.view.View;

import com.ixtelin.client.model.pojo.Goods;
import com.calrefen.online.CommunityGoodsDetail;

class CommentClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	private final Goods goods;

	CommentClickListener(OrderAdapter orderAdapter, Goods goods) {
		this.adapter = orderAdapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, CommunityGoodsDetail.class);
		intent.putExtra("goods_id", goods.getId());
		adapter.activity.startActivity(intent);
	}

}
