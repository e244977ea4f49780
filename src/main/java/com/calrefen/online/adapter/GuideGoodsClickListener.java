package com.calrefen.online.adapter;

import android.view.View;

import com.ixtelin.client.model.pojo.GuideGoods;

class GuideGoodsClickListener implements View.OnClickListener {
	final GuideGoodsAdapter adapter;
	private final GuideGoods goods;
	
	GuideGoodsClickListener(GuideGoodsAdapter adapter, GuideGoods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		// The goods item id must be a decimal string. Long.parseLong throws NumberFormatException
		// otherwise.
		adapter.activity.showItemDetail(Long.parseLong(goods.getItemId()), goods.getItemType());
	}

}
