/*
 * Request body bundling a phone number, password and verification code for registration. All three
 * are strings that stay null after the no-argument constructor until their setters run.
 */
package com.ixtelin.client.model.message;

/**
 * 注册请求body
 */
public class RegisterReqBody {

	private String phone;
	private String password;
	private String verifyCode;

	public RegisterReqBody() {
		super();
	}

	public RegisterReqBody(String phone, String password, String verifyCode) {
		super();
		this.phone = phone;
		this.password = password;
		this.verifyCode = verifyCode;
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

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Prints phone, password and verifyCode as name:value; pairs in that order, with null for
		// any unset field.
		s.append("phone:").append(phone).append(";").append("password:").append(password).append(";").append("verifyCode:").append(verifyCode).append(";");
		return s.toString();
	}
}
