/*
 * Declares a request by order id whose OrderResp reaches a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.OrderResp;

public interface OrderService {
	
	
	void asyncObtainOrder(int orderId, final ServiceCallBack<OrderResp> callBack);
	
	
}
