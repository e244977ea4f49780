package com.ixtelin.client.model.message;

/**
 * Every constructor fixes the action to COMMENT.
 */
public class CommentReqHead extends ReqHead {

	public CommentReqHead() {
		super(ActionType.COMMENT);
	}

	public CommentReqHead(String proVersion, String transActionId, String timestamp,
			String verify, String sign, String userId) {
		super(proVersion, ActionType.COMMENT, transActionId, timestamp, verify, sign, userId);
	}

	/**
	 * verify and sign stay null.
	 */
	public CommentReqHead(String proVersion, String transActionId, String timestamp, String userId) {
		super(proVersion, ActionType.COMMENT, transActionId, timestamp, null, null, userId);
	}

}
