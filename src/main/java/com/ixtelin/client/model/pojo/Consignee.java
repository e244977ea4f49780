/*
 * Plain serializable record of a delivery recipient who belongs to a user: an id, a user id, name,
 * phone, area, street address and a creation Date. Every field is read and written only through
 * its paired getter and setter, with no checks.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * 收货人
 */
public class Consignee implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private int userId;
	private String name;
	private String phone;
	private String area;
	private String address;
	private Date createtime;

	public Consignee() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Date getCreatetime() {
		return createtime;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes to that Date show through
	 * getCreatetime.
	 */
	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}
}
