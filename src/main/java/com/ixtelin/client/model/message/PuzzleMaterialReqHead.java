/*
 * Sets the request head's action to PUZZLE_MATERIAL in each constructor; the four-argument form
 * passes null for verify and sign, and the six-argument form forwards them.
 */
package com.ixtelin.client.model.message;

public class PuzzleMaterialReqHead extends ReqHead {
	public PuzzleMaterialReqHead() {
		super(ActionType.PUZZLE_MATERIAL);
	}
	
	public PuzzleMaterialReqHead(String proVersion, String transActionId,
			String timestamp, String verify, String sign, String userId) {
		super(proVersion, ActionType.PUZZLE_MATERIAL, transActionId, timestamp, verify, sign, userId);
	}
	public PuzzleMaterialReqHead(String proVersion, String transActionId,
			String timestamp, String userId) {
		super(proVersion, ActionType.PUZZLE_MATERIAL, transActionId, timestamp, null, null, userId);
	}
}
