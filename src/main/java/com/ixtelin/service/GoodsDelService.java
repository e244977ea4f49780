/*
 * Declares a call by goods id delivering a GoodsDelResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.GoodsDelResp;

public interface GoodsDelService {
	
	
	void asyncObtainGoodsDel(int goodsId, final ServiceCallBack<GoodsDelResp> callBack);
	
}
