/*
 * Request body naming the user whose messages are listed; the int id is 0 until set and prints as
 * userId:N;.
 */
package com.ixtelin.client.model.message;

/**
 * 消息列表请求body
 */
public class TidingReqBody {

	private int userId;

	public TidingReqBody() {
		super();
	}

	public TidingReqBody(int userId) {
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
		s.append("userId:").append(userId).append(";");
		return s.toString();
	}
}
