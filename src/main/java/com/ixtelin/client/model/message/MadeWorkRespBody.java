/*
 * Response body with the inherited status and an int goods id, which reads 0 if never set.
 */
package com.ixtelin.client.model.message;

/**
 * 作品上传响应body：新作品的商品 id
 */
public class MadeWorkRespBody extends RespBody {

	private int goodsId;

	public int getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	@Override
	public String toString() {
		return "[MadeWorkRespBody]--status = " + status + " goodsId = " + goodsId;
	}
}
