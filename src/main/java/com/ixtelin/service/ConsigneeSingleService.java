/*
 * Declares a request by consignee id whose ConsigneeSingleResp reaches a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.ConsigneeSingleResp;

public interface ConsigneeSingleService {
	
	
	void asyncObtainConsigneeSingle(int consigneeId, final ServiceCallBack<ConsigneeSingleResp> callBack);
	
}
