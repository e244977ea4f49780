/*
 * Response body returning the User from a third-party login with the inherited status, both
 * printed by toString.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.User;

/**
 * 第三方登录响应body
 */
public class ThirdLoginRespBody extends RespBody {

	private User user;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Override
	public String toString() {
		return "[ThirdLoginRespBody]--status = " + status + " user = " + user;
	}
}
