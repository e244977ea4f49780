/*
 * Response body holding the inherited status and a coupon list kept by reference, so later changes
 * to the caller's list show through here.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Coupon;

import java.util.List;

/**
 * 优惠券响应body
 */
public class CouponRespBody extends RespBody {

	private List<Coupon> coupons;

	public List<Coupon> getCoupons() {
		return coupons;
	}

	public void setCoupons(List<Coupon> coupons) {
		this.coupons = coupons;
	}

	@Override
	public String toString() {
		return "[CouponRespBody]--status = " + status + " coupons = " + coupons;
	}
}
