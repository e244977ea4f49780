/*
 * Holds a CouponRespHead and a CouponRespBody together. They are filled through the constructor or
 * the setters, and toString prints them as one line.
 */
package com.ixtelin.client.model.message;

public class CouponResp {

	private CouponRespHead head;
	private CouponRespBody body;

	public CouponResp() {
		super();
	}

	public CouponResp(CouponRespHead head, CouponRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public CouponRespHead getHead() {
		return head;
	}

	public void setHead(CouponRespHead head) {
		this.head = head;
	}

	public CouponRespBody getBody() {
		return body;
	}

	public void setBody(CouponRespBody body) {
		this.body = body;
	}

	/**
	 * Emits "head:<head>;body:<body>;", where an unset part shows as null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";").append("body:").append(body)
				.append(";");
		return s.toString();
	}

}
