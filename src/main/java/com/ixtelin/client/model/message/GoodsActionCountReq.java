/*
 * Groups a GoodsActionCountReqHead and a GoodsActionCountReqBody into one request. The parts are
 * set through the constructor or the setters, and toString formats them together for output.
 */
package com.ixtelin.client.model.message;

public class GoodsActionCountReq {

	private GoodsActionCountReqHead head;
	private GoodsActionCountReqBody body;

	public GoodsActionCountReq() {
		super();
	}

	public GoodsActionCountReq(GoodsActionCountReqHead head,
			GoodsActionCountReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public GoodsActionCountReqHead getHead() {
		return head;
	}

	public void setHead(GoodsActionCountReqHead head) {
		this.head = head;
	}

	public GoodsActionCountReqBody getBody() {
		return body;
	}

	public void setBody(GoodsActionCountReqBody body) {
		this.body = body;
	}

	/**
	 * Returns "head:<head>;body:<body>;" using each part's toString; an unset part is written as
	 * null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";").append("body:")
		.append(body).append(";");
		return s.toString();
	}

}
