/*
 * Handles a tap on the goods icon of an expanded coupon row: goods in state 0 only show the
 * toast_goods_had_del message, and any other state opens GoodsDetail with the goods id as
 * "goods_id".
 */
package com.calrefen.online.adapter;

import android.content.Intent;
import android.view.View;

import com.ixtelin.client.model.pojo.Goods;
import com.calrefen.online.GoodsDetail;
import com.calrefen.online.R;
import com.calrefen.online.util.ToastUtil;

class GoodsClickListener implements View.OnClickListener {

	final CouponAdapter adapter;
	private final Goods goods;

	GoodsClickListener(CouponAdapter couponAdapter, Goods goods) {
		this.adapter = couponAdapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		int state = goods.getState();
		if (state == 0) {
			ToastUtil.show(adapter.activity, adapter.activity
					.getString(R.string.toast_goods_had_del));
		} else {
			Intent intent = new Intent(adapter.activity, GoodsDetail.class);
			intent.putExtra("goods_id", goods.getId());
			adapter.activity.startActivity(intent);
		}
	}

}
