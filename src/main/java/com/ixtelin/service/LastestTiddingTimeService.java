/*
 * Declares a request taking one int, answered with a LastestTiddingTimeResp via ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.LastestTiddingTimeResp;

public interface LastestTiddingTimeService {
	
	void asyncObtainLastestTiddingTime(int ret, final ServiceCallBack<LastestTiddingTimeResp> callBack);
	
}
