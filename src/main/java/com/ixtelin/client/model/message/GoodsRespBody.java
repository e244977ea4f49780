/*
 * Response body holding the inherited status and a list of Goods; the getter and setter share one
 * list instance without copying.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Goods;

import java.util.List;

/**
 * 商品列表响应body
 */
public class GoodsRespBody extends RespBody {

	private List<Goods> goods;

	public List<Goods> getGoods() {
		return goods;
	}

	public void setGoods(List<Goods> goods) {
		this.goods = goods;
	}

	@Override
	public String toString() {
		return "[GoodsRespBody]--status = " + status + " goods = " + goods;
	}
}
