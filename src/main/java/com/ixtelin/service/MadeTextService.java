/*
 * Declares a parameterless request whose MadeTextResp reaches a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.MadeTextResp;

public interface MadeTextService {
	
	
	void asyncObtainMadeText(final ServiceCallBack<MadeTextResp> callBack);
	
}
