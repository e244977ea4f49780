/*
 * Response body pairing the inherited status with a single Goods; toString prints both, showing
 * null when no goods was set.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Goods;

/**
 * 优惠券详情响应body：使用该优惠券的商品
 */
public class CouponDesRespBody extends RespBody {

	private Goods goods;

	public Goods getGoods() {
		return goods;
	}

	public void setGoods(Goods goods) {
		this.goods = goods;
	}

	@Override
	public String toString() {
		return "[CouponDesRespBody]--status = " + status + " goods = " + goods;
	}
}
