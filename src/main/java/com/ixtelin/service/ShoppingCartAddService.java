/*
 * Declares adding a list of Order objects for a user id, with the ShoppingCartAddResp delivered
 * through a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.ShoppingCartAddResp;
import com.ixtelin.client.model.pojo.Order;

import java.util.List;

public interface ShoppingCartAddService {
	
	
	void asyncObtainShoppingCartAddCart(int userId, List<Order> orderAry, final ServiceCallBack<ShoppingCartAddResp> callBack);
	
}
