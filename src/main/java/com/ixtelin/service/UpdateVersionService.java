/*
 * Declares a request taking a type string, answered with UpdateVersionResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.UpdateVersionResp;

public interface UpdateVersionService {
	
	
	void asyncObtainUpdateVersion(String type,final ServiceCallBack<UpdateVersionResp> callBack);
	
}
