/*
 * Declares a request taking two ints, answered with a CouponDesResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.CouponDesResp;

public interface CouponDesService {
	
	void asyncObtainCouponDes(int couponId,int ret, final ServiceCallBack<CouponDesResp> callBack);
	
}
