/*
 * Response body returning the User after a profile change, with the inherited status; both appear
 * in toString.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.User;

/**
 * 修改用户信息响应body
 */
public class UserModifyRespBody extends RespBody {

	private User user;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Override
	public String toString() {
		return "[UserModifyRespBody]--status = " + status + " user = " + user;
	}
}
