/*
 * Response envelope for STYLE_SECOND, pairing a StyleSecondRespHead with a StyleSecondRespBody;
 * after the no-arg constructor either part stays null until its setter is called.
 */
package com.ixtelin.client.model.message;

/**
 * 款式二级标签响应类
 */
public class StyleSecondResp {

	private StyleSecondRespHead head;
	private StyleSecondRespBody body;

	public StyleSecondResp() {

	}

	public StyleSecondResp(StyleSecondRespHead head, StyleSecondRespBody body) {
		this.head = head;
		this.body = body;
	}

	public StyleSecondRespHead getHead() {
		return head;
	}

	public void setHead(StyleSecondRespHead head) {
		this.head = head;
	}

	public StyleSecondRespBody getBody() {
		return body;
	}

	public void setBody(StyleSecondRespBody body) {
		this.body = body;
	}

	/**
	 * Builds "head:H;body:B;" from each part's own toString, where H and B are the head and body
	 * text.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return buffer.toString();
	}

}
