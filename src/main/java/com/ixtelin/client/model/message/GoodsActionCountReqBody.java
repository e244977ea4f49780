/*
 * Request body carrying a single goods id; the id defaults to 0 when the body is built without
 * arguments.
 */
package com.ixtelin.client.model.message;

/**
 * 商品行为计数请求body
 */
public class GoodsActionCountReqBody {

	private int goodsId;

	public GoodsActionCountReqBody() {
		super();
	}

	public GoodsActionCountReqBody(int goodsId) {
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
		// For goods 40 the text is goodsId:40;.
		s.append("goodsId:").append(goodsId).append(";");
		return s.toString();
	}
}
