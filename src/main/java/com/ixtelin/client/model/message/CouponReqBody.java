/*
 * Request body holding only a user id, which stays 0 unless set by the constructor or the setter.
 */
package com.ixtelin.client.model.message;

/**
 * 优惠券请求body
 */
public class CouponReqBody {

	private int userId;

	public CouponReqBody() {
		super();
	}

	public CouponReqBody(int userId) {
		super();
		this.userId = userId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// For user 12 this yields userId:12;.
		s.append("userId:").append(userId).append(";");
		return s.toString();
	}
}
