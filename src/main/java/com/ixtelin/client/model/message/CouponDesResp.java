/*
 * Joins a CouponDesRespHead and a CouponDesRespBody as one response object. Either field may be
 * filled at construction or through its setter.
 */
package com.ixtelin.client.model.message;

public class CouponDesResp {
	

	private CouponDesRespHead head;
	private CouponDesRespBody body;

	public CouponDesResp() {
		super();
	}

	public CouponDesResp(CouponDesRespHead head,
			CouponDesRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public CouponDesRespHead getHead() {
		return head;
	}

	public void setHead(CouponDesRespHead head) {
		this.head = head;
	}

	public CouponDesRespBody getBody() {
		return body;
	}

	public void setBody(CouponDesRespBody body) {
		this.body = body;
	}

	/**
	 * Output takes the form "head:<head>;body:<body>;", and null fields print as null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("head:").append(head).append(";").append("body:")
				.append(body).append(";");
		return s.toString();
	}

}
