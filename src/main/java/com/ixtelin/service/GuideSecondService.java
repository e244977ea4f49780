/*
 * Declares a request by data id whose GuideSecondResp reaches a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.GuideSecondResp;

public interface GuideSecondService {
	
	void asyncObtainGuideSecond(int dataId, final ServiceCallBack<GuideSecondResp> callBack);
	
}
