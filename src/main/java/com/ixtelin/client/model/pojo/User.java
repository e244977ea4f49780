/*
 * Serializable user account record: phone, password, nickname, avatar path, sex code, birthday,
 * email and a third-party login id, all plain fields set without checks. The password is not
 * transient, so it is held as the given string and goes along whenever the object is serialized.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String phone;
	private String password;
	private String nickname;
	/**
	 * 头像：相对路径或完整的 http 地址
	 */
	private String headshow;
	/**
	 * 0 男，1 女
	 */
	private int sex;
	private Date birthday;
	private String email;
	/**
	 * 第三方登录的 openId；不为空时不能修改密码
	 */
	private String thirdId;

	public User() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadshow() {
		return headshow;
	}

	public void setHeadshow(String headshow) {
		this.headshow = headshow;
	}

	public int getSex() {
		return sex;
	}

	/**
	 * A new User has sex 0, which by the code list means male.
	 */
	public void setSex(int sex) {
		this.sex = sex;
	}

	public Date getBirthday() {
		return birthday;
	}

	/**
	 * Keeps the caller's Date object, so later changes to that Date show through getBirthday.
	 */
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getThirdId() {
		return thirdId;
	}

	public void setThirdId(String thirdId) {
		this.thirdId = thirdId;
	}
}
