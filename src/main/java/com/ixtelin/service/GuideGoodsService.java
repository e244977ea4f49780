/*
 * Declares two overloads that deliver a GuideGoodsResp to a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.GuideGoodsResp;
import com.ixtelin.client.model.pojo.Page;

public interface GuideGoodsService {
	
	
	void asyncObtainGuideGoods(int selectedView, int dataId, int widthId, int orderId, Page page, final ServiceCallBack<GuideGoodsResp> callBack);
	
	/**
	 * Takes only a user id, without the four ids and Page above.
	 */
	void asyncObtainGuideGoods(int userId,final ServiceCallBack<GuideGoodsResp> callBack);
	
}
