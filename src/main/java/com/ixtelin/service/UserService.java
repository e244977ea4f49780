/*
 * Declares a request taking one int, answered with UserResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.UserResp;

public interface UserService {
	
	void asyncObtainUser(int ret, final ServiceCallBack<UserResp> callBack);
	
}
