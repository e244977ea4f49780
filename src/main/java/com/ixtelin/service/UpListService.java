/*
 * Declares a request by user id whose UpListResp reaches a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.UpListResp;

public interface UpListService {
	
	
	void asyncObtainUpList(int userId, final ServiceCallBack<UpListResp> callBack);
	
}
