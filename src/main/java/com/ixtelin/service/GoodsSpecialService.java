/*
 * Declares a request taking one int, answered with GoodsSpecialResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.GoodsSpecialResp;

public interface GoodsSpecialService {
	
	
	void asyncObtainGoodsSpecial(int ret, final ServiceCallBack<GoodsSpecialResp> callBack);
	
}
