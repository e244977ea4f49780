/*
 * Declares a request taking two lists of integer goods ids, whose GoodsAttachedResp arrives
 * through a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.GoodsAttachedResp;

import java.util.List;

public interface GoodsAttachedService {
	
	
	void asyncObtainGoodsAttached(List<Integer> goodsIdAry, List<Integer> ckGoodsIdAry, final ServiceCallBack<GoodsAttachedResp> callBack);
	
}
