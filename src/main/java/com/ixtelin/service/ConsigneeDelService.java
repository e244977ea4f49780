/*
 * Declares a call by user id delivering a ConsigneeDelResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.ConsigneeDelResp;

public interface ConsigneeDelService {
	
	
	void asyncObtainConsigneeDel(int userId, final ServiceCallBack<ConsigneeDelResp> callBack);
	
}
