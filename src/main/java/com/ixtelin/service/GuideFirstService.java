/*
 * Declares a parameterless request whose GuideFirstResp reaches a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.GuideFirstResp;

public interface GuideFirstService {

	
	void asyncObtainGuideFirst(final ServiceCallBack<GuideFirstResp> callBack);
	
}
