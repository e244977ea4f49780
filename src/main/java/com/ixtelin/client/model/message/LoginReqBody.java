/*
 * Request body holding the phone and password strings entered for login; either one is null after
 * the no-argument constructor if its setter is skipped.
 */
package com.ixtelin.client.model.message;

/**
 * 登录请求body：phone 是用户输入的手机号
 */
public class LoginReqBody {

	private String phone;
	private String password;

	public LoginReqBody() {
		super();
	}

	public LoginReqBody(String phone, String password) {
		super();
		this.phone = phone;
		this.password = password;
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

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Writes both fields as name:value; pairs in declaration order.
		s.append("phone:").append(phone).append(";").append("password:").append(password).append(";");
		return s.toString();
	}
}
