/*
 * Declares a parameterless request whose PuzzleMaterialResp reaches a ServiceCallBack.
 */
package com.ixtelin.service;

import com.ixtelin.client.model.message.PuzzleMaterialResp;

public interface PuzzleMaterialService {
	
	
	void asyncObtainPuzzleMaterial(final ServiceCallBack<PuzzleMaterialResp> callBack);
	
}
