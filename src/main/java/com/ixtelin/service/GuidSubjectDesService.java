/*
 * Declares a request by id whose GuidSubjectDesResp is passed to a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.GuidSubjectDesResp;

public interface GuidSubjectDesService {
	
	
	void asyncObtainGuidSubjectDes(int id, final ServiceCallBack<GuidSubjectDesResp> callBack);
	
}
