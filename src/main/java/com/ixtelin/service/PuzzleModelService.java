/*
 * Declares a parameterless request whose MadePuzzleResp reaches a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.MadePuzzleResp;

public interface PuzzleModelService {
	
	
	void asyncObtainPuzzleModel(final ServiceCallBack<MadePuzzleResp> callBack);
	
}
