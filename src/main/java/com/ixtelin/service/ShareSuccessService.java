/*
 * Declares sending a Share object, with the ShareSuccessResp delivered through a ServiceCallBack
 * instead.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.ShareSuccessResp;
import com.ixtelin.client.model.pojo.Share;

public interface ShareSuccessService {
	
	
	void asyncObtainShareSuccess(Share share, final ServiceCallBack<ShareSuccessResp> callBack);
	
}
