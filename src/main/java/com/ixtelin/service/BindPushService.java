/*
 * Declares one call taking a user id and three strings, delivering a BindPushResp via
 * ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.BindPushResp;

public interface BindPushService {
	
	void asyncObtainBindPush(int userId, String cid, String deviceToken, String platform, final ServiceCallBack<BindPushResp> callBack);
	
}
