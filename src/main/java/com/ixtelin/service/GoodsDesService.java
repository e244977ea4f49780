/*
 * Declares a request by user and goods id returning GoodsDesResp via callback.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.GoodsDesResp;

public interface GoodsDesService {
	
	
	void asyncObtainGoodsDes(int userId,int goodsId, final ServiceCallBack<GoodsDesResp> callBack);
	
}
