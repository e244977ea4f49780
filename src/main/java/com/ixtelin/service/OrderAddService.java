/*
 * Declares two overloads for adding orders, each reporting an OrderAddResp through a
 * ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.OrderAddResp;
import com.ixtelin.client.model.pojo.Order;

import java.util.List;

public interface OrderAddService {
	
	void asyncObtainOrderAdd(Order order, final ServiceCallBack<OrderAddResp> callBack);
	
	/**
	 * Accepts a list of Order objects instead of a single one.
	 */
	void asyncObtainOrderAdd(List<Order> orderAry, final ServiceCallBack<OrderAddResp> callBack);

	
}
