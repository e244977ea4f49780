/*
 * Declares two overloads for deleting orders, each reporting a ShoppingCartOrderDelResp through a
 * ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.ShoppingCartOrderDelResp;

import java.util.List;

public interface ShoppingCartOrderDelService {
	
	
	void asyncObtainShoppingCartOrderDel(int orderId, final ServiceCallBack<ShoppingCartOrderDelResp> callBack);
	
	/**
	 * Accepts a list of order ids rather than a single order id.
	 */
	void asyncObtainShoppingCartOrderDel(List<Integer> orderAry, final ServiceCallBack<ShoppingCartOrderDelResp> callBack);

}
