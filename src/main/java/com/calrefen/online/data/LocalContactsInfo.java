package com.calrefen.online.data;

import java.io.Serializable;

/**
 * A phone contact picked in LocalContactsActivity. It travels back to AddAddress as the
 * Serializable extra "contacts_info".
 */
public class LocalContactsInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;			//联系人ID
	private String name;		//联系人姓名
	private String mobile;		//手机号

	public LocalContactsInfo() {
		super();
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
