/*
 * Request body holding the mobile number string to verify; it is null after the no-argument
 * constructor and then prints as mobile:null;.
 */
package com.ixtelin.client.model.message;

/**
 * 验证手机号码请求body
 */
public class VerifyMobileReqBody {

	private String mobile;

	public VerifyMobileReqBody() {
		super();
	}

	public VerifyMobileReqBody(String mobile) {
		super();
		this.mobile = mobile;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("mobile:").append(mobile).append(";");
		return s.toString();
	}
}
