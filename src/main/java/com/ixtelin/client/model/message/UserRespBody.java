/*
 * Response body returning one User and the inherited status; user is null until set, which
 * toString shows.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.User;

/**
 * 用户信息响应body
 */
public class UserRespBody extends RespBody {

	private User user;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Override
	public String toString() {
		return "[UserRespBody]--status = " + status + " user = " + user;
	}
}
