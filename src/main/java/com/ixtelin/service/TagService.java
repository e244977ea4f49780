/*
 * Declares a parameterless request whose TagResp reaches a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.TagResp;

public interface TagService {
	
	void asyncObtainTag(final ServiceCallBack<TagResp> callBack);
	
}
