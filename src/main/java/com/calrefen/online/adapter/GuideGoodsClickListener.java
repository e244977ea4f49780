/*
 * Opens details for one guide goods entry, choosing the destination by goods type: type 1 goes to
 * the activity's showItemDetail with the item id parsed as a long plus the item type, type 2
 * starts GoodsDetail with the goods id under "goods_id", and any other type does nothing.
 */
package com.calrefen.online.adapter;

import android.content.Intent;
import android.view.View;

import com.ixtelin.client.model.pojo.GuideGoods;
import com.calrefen.online.GoodsDetail;

class GuideGoodsClickListener implements View.OnClickListener {
	final GuideGoodsAdapter adapter;
	private final GuideGoods goods;
	
	GuideGoodsClickListener(GuideGoodsAdapter adapter, GuideGoods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		int type = goods.getGoodsType();
		if (type == 1) {
			// Long.parseLong throws NumberFormatException if the item id string is not a plain
			// number.
			adapter.activity.showItemDetail(Long.parseLong(goods.getItemId()), goods.getItemType());
		} else if (type == 2) {
			Intent intent = new Intent(adapter.activity, GoodsDetail.class);
			intent.putExtra("goods_id", goods.getGoodsId());
			adapter.activity.startActivity(intent);
		}
	}

}
