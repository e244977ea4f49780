/*
 * Declares a request by user id whose ConsigneeResp reaches a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.ConsigneeResp;

public interface ConsigneeService {
	
	void asyncObtainConsignee(int userId, final ServiceCallBack<ConsigneeResp> callBack);
	
}
