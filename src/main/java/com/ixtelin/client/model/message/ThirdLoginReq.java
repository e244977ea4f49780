/*
 * Request envelope for THIRD_LOGIN, joining a ThirdLoginReqHead with a ThirdLoginReqBody that
 * holds the profile values sent for the login.
 */
package com.ixtelin.client.model.message;

/**
 * 第三方登录请求类
 */
public class ThirdLoginReq {
	private ThirdLoginReqHead head;
	private ThirdLoginReqBody body;

	public ThirdLoginReq() {

	}

	public ThirdLoginReq(ThirdLoginReqHead head, ThirdLoginReqBody body) {
		this.head = head;
		this.body = body;
	}

	public ThirdLoginReqHead getHead() {
		return head;
	}

	public void setHead(ThirdLoginReqHead head) {
		this.head = head;
	}

	public ThirdLoginReqBody getBody() {
		return body;
	}

	public void setBody(ThirdLoginReqBody body) {
		this.body = body;
	}

	/**
	 * The body text comes from ThirdLoginReqBody's toString, which leaves out sex and address.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("head:").append(head).append(";").append("body:").append(body).append(";");

		return buffer.toString();
	}

}
