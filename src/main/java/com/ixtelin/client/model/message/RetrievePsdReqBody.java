/*
 * Request body carrying a phone number and the new password to set for it; both are strings stored
 * as given without any checks.
 */
package com.ixtelin.client.model.message;

/**
 * 找回密码请求body
 */
public class RetrievePsdReqBody {

	private String phone;
	private String newPassword;

	public RetrievePsdReqBody() {
		super();
	}

	public RetrievePsdReqBody(String phone, String newPassword) {
		super();
		this.phone = phone;
		this.newPassword = newPassword;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Output follows declaration order, phone first and then newPassword, each ended by a
		// semicolon.
		s.append("phone:").append(phone).append(";").append("newPassword:").append(newPassword).append(";");
		return s.toString();
	}
}
