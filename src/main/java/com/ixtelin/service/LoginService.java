/*
 * Declares a call taking two strings, answered with LoginResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.LoginResp;

public interface LoginService {
	
	
	void asyncObtainLogin(String ret,String para, final ServiceCallBack<LoginResp> callBack);
	
}
