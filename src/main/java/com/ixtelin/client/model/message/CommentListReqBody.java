/*
 * Names the goods item whose comments are asked for. Its id defaults to 0 when the no-argument
 * constructor is used.
 */
package com.ixtelin.client.model.message;

/**
 * 评论列表请求body
 */
public class CommentListReqBody {

	private int goodsId;

	public CommentListReqBody() {
		super();
	}

	public CommentListReqBody(int goodsId) {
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
		// Prints as goodsId:<id>;, for example goodsId:42;.
		s.append("goodsId:").append(goodsId).append(";");
		return s.toString();
	}
}
