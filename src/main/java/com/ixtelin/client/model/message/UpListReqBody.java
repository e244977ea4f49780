/*
 * Request body holding one goodsId; its only constructor requires that id.
 */
package com.ixtelin.client.model.message;

public class UpListReqBody {

	private int goodsId;

	public UpListReqBody(int goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public int getGoodsId() {
		return this.goodsId;
	}

	/**
	 * Gives "UpListReqBody--goodsId = 7" for id 7.
	 */
	public String toString() {
		return "UpListReqBody--goodsId = " + goodsId;
	}
}
