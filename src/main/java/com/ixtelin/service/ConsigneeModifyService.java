/*
 * Declares sending a Consignee object, with the ConsigneeModifyResp returned through a
 * ServiceCallBack instead.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.ConsigneeModifyResp;
import com.ixtelin.client.model.pojo.Consignee;

public interface ConsigneeModifyService {
	
	void asyncObtainConsigneeModify(Consignee consignee,final ServiceCallBack<ConsigneeModifyResp> callBack);
	
}
