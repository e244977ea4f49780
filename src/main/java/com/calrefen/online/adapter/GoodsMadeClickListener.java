/*
 * Opens MadeActivity for one Goods when clicked, passing the goods' first- and second-level style
 * ids as extras; the Goods is fixed when GoodsAdapter2 binds the row.
 */
package com.calrefen.online.adapter;

import android.content.Intent;
import android.view.View;

import com.ixtelin.client.model.pojo.Goods;
import com.calrefen.online.MadeActivity;

/**
 * 商品定制监听器
 */
class GoodsMadeClickListener implements View.OnClickListener {

	/**
	 * 商品Adapter
	 */
	final GoodsAdapter2 adapter;
	
	/**
	 * 商品
	 */
	private final Goods goods;
	
	
	/**
	 * 构造函数
	 * @param adapter 商品Adapter
	 * @param goods 商品
	 */
	GoodsMadeClickListener(final GoodsAdapter2 adapter, final Goods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}
	
	@Override
	public void onClick(final View v) {
		// adapter.activity is read at click time, so the adapter must hold a non-null activity by
		// then.
		Intent intent = new Intent(adapter.activity, MadeActivity.class);
		intent.putExtra("EXTRA_STYLE_FIRST_ID", goods.getStylefirst_id());
		intent.putExtra("EXTRA_STYLE_SECOND_ID", goods.getStylesecond_id());
		adapter.activity.startActivity(intent);
	}
}
