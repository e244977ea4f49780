/*
 * Declares a request taking a mobile string, answered with VerifyMobileResp via callback.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.VerifyMobileResp;

public interface VerifyMobileService {
	
	
	void asyncObtainVerifyMobile(String mobile, final ServiceCallBack<VerifyMobileResp> callBack);
	
}
