/*
 * Declares a call by tiding id delivering a TidingDelResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.TidingDelResp;

public interface TidingDelService {
	
	
	void asyncObtainTidingDel(int tidingId, final ServiceCallBack<TidingDelResp> callBack);
	
}
