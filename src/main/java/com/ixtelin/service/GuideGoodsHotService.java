/*
 * Declares a parameterless request whose GuideGoodsHotResp reaches a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.GuideGoodsHotResp;

public interface GuideGoodsHotService {

	
	void asyncObtainGuideGoodsHot(final ServiceCallBack<GuideGoodsHotResp> callBack);
	
}
