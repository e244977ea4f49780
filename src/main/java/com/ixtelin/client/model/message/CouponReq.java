/*
 * Packs a CouponReqHead and a CouponReqBody into one request. The values are set by the
 * constructor or by the setters, and toString shows both.
 */
package com.ixtelin.client.model.message;

public class CouponReq {

	private CouponReqHead head;
	private CouponReqBody body;

	public CouponReq() {
		super();
	}

	public CouponReq(CouponReqHead head, CouponReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public CouponReqHead getHead() {
		return head;
	}

	public void setHead(CouponReqHead head) {
		this.head = head;
	}

	public CouponReqBody getBody() {
		return body;
	}

	public void setBody(CouponReqBody body) {
		this.body = body;
	}

	/**
	 * Returns "head:<head>;body:<body>;"; a part that was never set is written as null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";").append("body:").append(body)
				.append(";");
		return s.toString();
	}

}
