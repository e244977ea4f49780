/*
 * Declares a paged request taking a user id, an int and a Page, returning MaterialResp via
 * callback.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.MaterialResp;
import com.ixtelin.client.model.pojo.Page;

public interface MaterialService {
	
	void asyncObtainMaterial(int userId,int materiel, Page page,final ServiceCallBack<MaterialResp> callBack);
	
}
