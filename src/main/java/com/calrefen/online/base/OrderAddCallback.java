/*
 * Receives the order service's reply to the cart orders sent by BaseActivity.submitCartOrders,
 * casting the result to OrderAddResp. When the reply body passes isStatusOk, the CartManager
 * singleton is reloaded through the application context; a null reply or a status other than OK
 * does nothing.
 */
package com.calrefen.online.base;

import com.ixtelin.client.model.message.OrderAddResp;
import com.ixtelin.client.model.message.OrderAddRespBody;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.data.cart.CartManager;
import com.calrefen.online.util.Logger2;

class OrderAddCallback extends ServiceCallBack {

	final BaseActivity activity;

	OrderAddCallback(BaseActivity _activity) {
		super();
		activity = _activity;
	}

	@Override
	public void callBack(Object result) {
		handleOrderAddResp((OrderAddResp) result);
	}
	
	public void handleOrderAddResp(OrderAddResp addResp) {
		if (addResp != null) {
		    OrderAddRespBody respBody = addResp.getBody();
		    if (activity.isStatusOk(respBody)) {
				// 订单提交成功
				Logger2.debug("handleTaskBackGround ------------ ??????");
		        CartManager.getInstance(activity.getApplicationContext()).reload();
		    }
		}
	}
}
