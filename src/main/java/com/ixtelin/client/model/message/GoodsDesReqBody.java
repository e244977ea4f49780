/*
 * Request body pairing the viewing user's id with a goods id; both are plain ints that default to
 * 0 until assigned.
 */
package com.ixtelin.client.model.message;

/**
 * 商品详情请求body：userId 是查看的用户
 */
public class GoodsDesReqBody {

	private int userId;
	private int goodsId;

	public GoodsDesReqBody() {
		super();
	}

	public GoodsDesReqBody(int userId, int goodsId) {
		super();
		this.userId = userId;
		this.goodsId = goodsId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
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
		// Fields print in declaration order, for example userId:1;goodsId:2; for user 1 and goods
		// 2.
		s.append("userId:").append(userId).append(";").append("goodsId:").append(goodsId).append(";");
		return s.toString();
	}
}
