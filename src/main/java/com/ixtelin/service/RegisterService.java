/*
 * Declares a call taking three strings, answered with a RegisterResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.RegisterResp;

public interface RegisterService {
	
	
	void asyncObtainRegister(String ret, String para,String cd, final ServiceCallBack<RegisterResp> callBack);
	
}
