/*
 * Request body naming a user and a coupon by int id; both stay 0 when built with the no-argument
 * constructor until their setters run.
 */
package com.ixtelin.client.model.message;

/**
 * 优惠券详情请求body
 */
public class CouponDesReqBody {

	private int userId;
	private int couponId;

	public CouponDesReqBody() {
		super();
	}

	public CouponDesReqBody(int userId, int couponId) {
		super();
		this.userId = userId;
		this.couponId = couponId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getCouponId() {
		return couponId;
	}

	public void setCouponId(int couponId) {
		this.couponId = couponId;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Gives, for example, userId:5;couponId:9; for user 5 and coupon 9.
		s.append("userId:").append(userId).append(";").append("couponId:").append(couponId).append(";");
		return s.toString();
	}
}
