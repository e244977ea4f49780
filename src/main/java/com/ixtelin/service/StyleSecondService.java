/*
 * Declares a request by style type id returning StyleSecondResp via callback.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.StyleSecondResp;

public interface StyleSecondService {
	
	void asyncObtainStyleSecond(int styleTypeId, final ServiceCallBack<StyleSecondResp> callBack);
	
}
