/*
 * Declares sending a list of Order objects, with the UpdataOrderResp delivered through a
 * ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.UpdataOrderResp;
import com.ixtelin.client.model.pojo.Order;

import java.util.List;

public interface UpdataOrderService {
	
	void asyncObtainUpdataOrder(List<Order> orderAry, final ServiceCallBack<UpdataOrderResp> callBack);

	
}
