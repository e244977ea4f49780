/*
 * Request body wrapping a single Goods object, stored by reference, so edits made to it after
 * construction still reach this body.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Goods;

/**
 * 修改商品请求body
 */
public class GoodsModifyReqBody {

	private Goods goods;

	public GoodsModifyReqBody() {
		super();
	}

	public GoodsModifyReqBody(Goods goods) {
		super();
		this.goods = goods;
	}

	public Goods getGoods() {
		return goods;
	}

	public void setGoods(Goods goods) {
		this.goods = goods;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Prints goods:null; when nothing was set.
		s.append("goods:").append(goods).append(";");
		return s.toString();
	}
}
