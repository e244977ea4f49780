/*
 * Declares a call whose ActivityResp is handed to a ServiceCallBack rather than returned.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.ActivityResp;

public interface ActivityService {
	
	void asyncObtainAdinfo(int ret, final ServiceCallBack<ActivityResp> callBack);
	
}
