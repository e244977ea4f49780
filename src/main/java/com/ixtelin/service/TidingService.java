/*
 * Declares a request taking one int, answered with TidingResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.TidingResp;

public interface TidingService {
	
	void asyncObtainTiding(int ret, final ServiceCallBack<TidingResp> callBack);
	
}
