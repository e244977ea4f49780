/*
 * Request head for the comment-list call. The action is always the one set in these constructors,
 * and the no-argument form passes nothing else to ReqHead.
 */
package com.ixtelin.client.model.message;

/**
 * Every constructor fixes the action to COMMENT_LIST.
 */
public class CommentListReqHead extends ReqHead {

	public CommentListReqHead() {
		super(ActionType.COMMENT_LIST);
	}

	public CommentListReqHead(String proVersion, String transActionId, String timestamp,
			String verify, String sign, String userId) {
		super(proVersion, ActionType.COMMENT_LIST, transActionId, timestamp, verify, sign, userId);
	}

	/**
	 * verify and sign stay null.
	 */
	public CommentListReqHead(String proVersion, String transActionId, String timestamp, String userId) {
		super(proVersion, ActionType.COMMENT_LIST, transActionId, timestamp, null, null, userId);
	}

}
