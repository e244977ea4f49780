/*
 * Declares sending a Share object, with the ShareResp returned through a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.ShareResp;
import com.ixtelin.client.model.pojo.Share;

public interface ShareService {
	
	
	void asyncObtainShare(Share share, final ServiceCallBack<ShareResp> callBack);
	
}
