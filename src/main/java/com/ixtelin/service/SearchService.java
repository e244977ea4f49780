/*
 * Declares a request taking a string and a Page, whose SearchResp arrives through a
 * ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.SearchResp;
import com.ixtelin.client.model.pojo.Page;

public interface SearchService {
	
	
	void asyncObtainSearch(String ret, Page para, final ServiceCallBack<SearchResp> callBack);
	
}
