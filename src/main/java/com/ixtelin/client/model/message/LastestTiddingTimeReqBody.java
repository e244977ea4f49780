/*
 * Request body holding only the user id whose latest message time is asked for; the id stays 0
 * unless set.
 */
package com.ixtelin.client.model.message;

/**
 * 最后消息时间请求body
 */
public class LastestTiddingTimeReqBody {

	private int userId;

	public LastestTiddingTimeReqBody() {
		super();
	}

	public LastestTiddingTimeReqBody(int userId) {
		super();
		this.userId = userId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Gives userId:7; for user 7.
		s.append("userId:").append(userId).append(";");
		return s.toString();
	}
}
