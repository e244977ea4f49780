/*
 * Declares a request taking one int, answered with MaterialTypeResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.MaterialTypeResp;

public interface MaterialTypeService {
	
	void asyncObtainMaterialType(int ret, final ServiceCallBack<MaterialTypeResp> callBack);
	
}
