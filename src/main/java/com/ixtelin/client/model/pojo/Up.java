/*
 * Serializable praise record linking a user, by id and name, to the goods it praised by goods_id;
 * it has no id of its own.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

/**
 * 点赞
 */
public class Up implements Serializable {

	private static final long serialVersionUID = 1L;

	private int user_id;
	private String userName;
	private int goods_id;

	public Up() {
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}
}
