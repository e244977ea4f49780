/*
 * Response envelope for THIRD_LOGIN, holding a ThirdLoginRespHead and a ThirdLoginRespBody that
 * callers read through the getters once the reply is built.
 */
package com.ixtelin.client.model.message;

/**
 * 第三方登录响应类
 */
public class ThirdLoginResp {

	private ThirdLoginRespHead head;
	private ThirdLoginRespBody body;

	public ThirdLoginResp() {

	}

	public ThirdLoginResp(ThirdLoginRespHead head, ThirdLoginRespBody body) {
		this.head = head;
		this.body = body;
	}

	public ThirdLoginRespHead getHead() {
		return head;
	}

	public void setHead(ThirdLoginRespHead head) {
		this.head = head;
	}

	public ThirdLoginRespBody getBody() {
		return body;
	}

	public void setBody(ThirdLoginRespBody body) {
		this.body = body;
	}

	/**
	 * Prints "head:H;body:B;", with "null" in place of any part that was never set.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("head:").append(head).append(";").append("body:").append(body).append(";");

		return buffer.toString();
	}
}
