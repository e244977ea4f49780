/*
 * Response body with the inherited status and one Goods, both printed by toString; goods is null
 * until set.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Goods;

/**
 * 商品详情响应body
 */
public class GoodsDesRespBody extends RespBody {

	private Goods goods;

	public Goods getGoods() {
		return goods;
	}

	public void setGoods(Goods goods) {
		this.goods = goods;
	}

	@Override
	public String toString() {
		return "[GoodsDesRespBody]--status = " + status + " goods = " + goods;
	}
}
