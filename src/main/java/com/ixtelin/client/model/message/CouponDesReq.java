/*
 * Combines a CouponDesReqHead and a CouponDesReqBody into one request. Both are supplied through
 * the constructor or the setters, and toString renders them in order.
 */
package com.ixtelin.client.model.message;

public class CouponDesReq {

	private CouponDesReqHead head;
	private CouponDesReqBody body;

	public CouponDesReq() {
		super();
	}

	public CouponDesReq(CouponDesReqHead head,
			CouponDesReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public CouponDesReqHead getHead() {
		return head;
	}

	public void setHead(CouponDesReqHead head) {
		this.head = head;
	}

	public CouponDesReqBody getBody() {
		return body;
	}

	public void setBody(CouponDesReqBody body) {
		this.body = body;
	}

	/**
	 * Builds "head:<head>;body:<body>;" from each part's toString; a part left unset becomes the
	 * text null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";").append("body:")
				.append(body).append(";");
		return s.toString();
	}

}
