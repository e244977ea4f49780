/*
 * Request body with one goods id as its whole payload; it is 0 when the no-argument constructor is
 * used and the setter is never called.
 */
package com.ixtelin.client.model.message;

/**
 * 删除商品请求body
 */
public class GoodsDelReqBody {

	private int goodsId;

	public GoodsDelReqBody() {
		super();
	}

	public GoodsDelReqBody(int goodsId) {
		super();
		this.goodsId = goodsId;
	}

	public int getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("goodsId:").append(goodsId).append(";");
		return s.toString();
	}
}
