/*
 * Declares sending a Consignee object, with the ConsigneeAddResp returned through a
 * ServiceCallBack instead.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.ConsigneeAddResp;
import com.ixtelin.client.model.pojo.Consignee;

public interface ConsigneeAddService {
	
	void asyncObtainConsigneeAdd(Consignee consignee, final ServiceCallBack<ConsigneeAddResp> callBack);
	
}
