/*
 * Declares sending a Goods object, with the GoodsModifyResp delivered through a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.GoodsModifyResp;
import com.ixtelin.client.model.pojo.Goods;

public interface GoodsModifyService {
	
	
	void asyncObtainGoodsModify(Goods goods, final ServiceCallBack<GoodsModifyResp> callBack);
	
}
