/*
 * Response body returning the registered User with the inherited status; toString shows user as
 * null when it is unset.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.User;

/**
 * 注册响应body
 */
public class RegisterRespBody extends RespBody {

	private User user;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Override
	public String toString() {
		return "[RegisterRespBody]--status = " + status + " user = " + user;
	}
}
