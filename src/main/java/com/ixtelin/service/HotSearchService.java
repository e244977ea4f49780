/*
 * Declares a parameterless request whose HotSearchResp reaches a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.HotSearchResp;

public interface HotSearchService {
	
	
	void asyncObtainHotSearch(final ServiceCallBack<HotSearchResp> callBack);
	
}
