/*
 * Declares a request taking one int, answered with a CouponResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.CouponResp;

public interface CouponService {
	
	void asyncObtainCoupon(int ret, final ServiceCallBack<CouponResp> callBack);
	
}
