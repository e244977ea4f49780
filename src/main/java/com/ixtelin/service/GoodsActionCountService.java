/*
 * Declares a request by goods id whose GoodsActionCountResp is passed to a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.GoodsActionCountResp;

public interface GoodsActionCountService {
	
	
	void asyncObtainGoodsActionCount(int goodsId, final ServiceCallBack<GoodsActionCountResp> callBack);
	
}
