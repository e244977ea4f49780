/*
 * Request envelope for the STYLE_SECOND action, holding a StyleSecondReqHead and a
 * StyleSecondReqBody; the caller builds both parts first and passes them in together or through
 * the setters.
 */
package com.ixtelin.client.model.message;

/**
 * 款式二级标签请求类
 */
public class StyleSecondReq {

	private StyleSecondReqHead head;
	private StyleSecondReqBody body;

	public StyleSecondReq() {

	}

	public StyleSecondReq(StyleSecondReqHead head, StyleSecondReqBody body) {
		this.head = head;
		this.body = body;
	}

	public StyleSecondReqHead getHead() {
		return head;
	}

	public void setHead(StyleSecondReqHead head) {
		this.head = head;
	}

	public StyleSecondReqBody getBody() {
		return body;
	}

	public void setBody(StyleSecondReqBody body) {
		this.body = body;
	}

	/**
	 * Delegates to each part's own toString; a missing part prints as "null".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return buffer.toString();
	}

}
