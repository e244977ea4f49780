/*
 * Response body returning the users in a like list as User objects, next to the inherited status.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.User;

import java.util.List;

/**
 * 赞列表响应body
 */
public class UpListRespBody extends RespBody {

	private List<User> users;

	public List<User> getUsers() {
		return users;
	}

	public void setUsers(List<User> users) {
		this.users = users;
	}

	@Override
	public String toString() {
		return "[UpListRespBody]--status = " + status + " users = " + users;
	}
}
