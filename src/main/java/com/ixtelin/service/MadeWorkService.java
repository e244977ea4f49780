/*
 * Declares sending a MadeWork object, with the MadeWorkResp delivered through a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.MadeWorkResp;
import com.ixtelin.client.model.pojo.MadeWork;

public interface MadeWorkService {
	
	
	void asyncObtainMadeWork(MadeWork work, final ServiceCallBack<MadeWorkResp> callBack);
	
}
