/*
 * Declares two overloads for deleting orders, each reporting an OrderDelResp through a
 * ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.OrderDelResp;

import java.util.List;

public interface OrderDelService {
	
	void asyncObtainShoppingCartDelCart(int orderId, final ServiceCallBack<OrderDelResp> callBack);
	
	/**
	 * Accepts a list of order ids instead of one id.
	 */
	void asyncObtainShoppingCartDelCart(List<Integer> orderAry, final ServiceCallBack<OrderDelResp> callBack);

}
