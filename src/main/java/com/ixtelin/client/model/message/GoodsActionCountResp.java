/*
 * Combines a GoodsActionCountRespHead with a GoodsActionCountRespBody. Either part may come from
 * the constructor or a setter, and toString prints both.
 */
package com.ixtelin.client.model.message;

public class GoodsActionCountResp {

	private GoodsActionCountRespHead head;
	private GoodsActionCountRespBody body;

	public GoodsActionCountResp() {
		super();
	}

	public GoodsActionCountResp(GoodsActionCountRespHead head,
			GoodsActionCountRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public GoodsActionCountRespHead getHead() {
		return head;
	}

	public void setHead(GoodsActionCountRespHead head) {
		this.head = head;
	}

	public GoodsActionCountRespBody getBody() {
		return body;
	}

	public void setBody(GoodsActionCountRespBody body) {
		this.body = body;
	}

	/**
	 * Output reads "head:<head>;body:<body>;", where the body part shows its three counts and a
	 * missing part shows as null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";").append("body:").append(body)
				.append(";");
		return s.toString();
	}

}
