/*
 * Request body naming a user by int id; the id is 0 until set and prints as userId:N;, for example
 * userId:4;.
 */
package com.ixtelin.client.model.message;

/**
 * 用户信息请求body
 */
public class UserReqBody {

	private int userId;

	public UserReqBody() {
		super();
	}

	public UserReqBody(int userId) {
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
