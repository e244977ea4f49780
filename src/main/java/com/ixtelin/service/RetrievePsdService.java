/*
 * Declares a call taking two strings, answered with a RetrievePsdResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.RetrievePsdResp;

public interface RetrievePsdService {
	
	
	void asyncObtainRetrievePsd(String ret, String para, final ServiceCallBack<RetrievePsdResp> callBack);
	
}
