/*
 * Declares a call taking a user id and old and new password strings, answered via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.ModifyPsdResp;

public interface ModifyPsdService {
	
	
	void asyncObtainModifyPsd(int userId,String oldPwd, String newPwd, final ServiceCallBack<ModifyPsdResp> callBack);
	
}
