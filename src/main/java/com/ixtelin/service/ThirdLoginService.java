/*
 * Declares one call taking two ints and four strings, whose ThirdLoginResp reaches a
 * ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.ThirdLoginResp;

public interface ThirdLoginService {
	
	
	void asyncObtainThirdLogin(int ret1, String para1, String para2, String para3,int ret2,String cd,final ServiceCallBack<ThirdLoginResp> callBack);
	
}
