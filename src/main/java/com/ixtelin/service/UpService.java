/*
 * Declares sending an Up object, answered with UpResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.UpResp;
import com.ixtelin.client.model.pojo.Up;

public interface UpService {
	
	
	void asyncObtainUp(Up up, final ServiceCallBack<UpResp> callBack);
	
}
