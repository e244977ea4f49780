/*
 * Declares a request by user id whose ShoppingCartResp reaches a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.ShoppingCartResp;

public interface ShoppingCartService {
	
	
	void asyncObtainShoppingCart(int userId, final ServiceCallBack<ShoppingCartResp> callBack);
	
}
