/*
 * Declares two overloads for requesting goods, both delivering a GoodsResp through a
 * ServiceCallBack and both taking a query type, a FilterCondition and a Page.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.enumeration.GoodsType;
import com.ixtelin.client.model.message.GoodsResp;
import com.ixtelin.client.model.pojo.FilterCondition;
import com.ixtelin.client.model.pojo.Page;

public interface GoodsService {
	
	void asyncObtainGoods(int selectedId, int attributeId, int guideId, GoodsType.QueryType query,FilterCondition filtery, Page page,final ServiceCallBack<GoodsResp> callBack);
	
	/**
	 * Same request without the three leading integer ids.
	 */
	void asyncObtainGoods(GoodsType.QueryType query,FilterCondition filtery, Page page,final ServiceCallBack<GoodsResp> callBack);
	
}
