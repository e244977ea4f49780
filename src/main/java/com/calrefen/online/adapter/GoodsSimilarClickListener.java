/*
 * Opens LookSimilar for one Goods when clicked, passing only its first-level style id under the
 * key stylefirst_id.
 */
package com.calrefen.online.adapter;

import android.content.Intent;
import android.view.View;

import com.ixtelin.client.model.pojo.Goods;
import com.calrefen.online.LookSimilar;

/**
 * 商品查看相似监听器
 * 
 */
class GoodsSimilarClickListener implements View.OnClickListener {

	/**
	 * 商品Adapter
	 */
	final GoodsAdapter2 adapter;
	
	/**
	 * 商品
	 */
	private final Goods goods;
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v) {
		// Uses the Goods bound when GoodsAdapter2.getView last attached this listener; the clicked
		// view v is not read.
		Intent intent = new Intent(adapter.activity, LookSimilar.class);
		intent.putExtra("stylefirst_id", goods.getStylefirst_id());
		adapter.activity.startActivity(intent);
	}
	
	/**
	 * 构造函数
	 * @param adapter adapter实例
	 * @param goods 商品
	 */
	GoodsSimilarClickListener(final GoodsAdapter2 adapter, final Goods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}
}
