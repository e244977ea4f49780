/*
 * Declares a parameterless request whose StyleFirstResp reaches a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.StyleFirstResp;

public interface StyleFirstService{
	
	
	void asyncObtainStyleFirst(final ServiceCallBack<StyleFirstResp> callBack);
	
}
