/*
 * Response envelope for TAG, holding a TagRespHead and a TagRespBody that carries the tag list.
 */
package com.ixtelin.client.model.message;

public class TagResp {

	private TagRespHead head;
	private TagRespBody body;

	public TagResp() {

	}

	public TagResp(TagRespHead head, TagRespBody body) {
		this.head = head;
		this.body = body;
	}

	public TagRespHead getHead() {
		return head;
	}

	public void setHead(TagRespHead head) {
		this.head = head;
	}

	public TagRespBody getBody() {
		return body;
	}

	public void setBody(TagRespBody body) {
		this.body = body;
	}

	/**
	 * Delegates to each part, so a filled body prints in TagRespBody's own format.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("head:").append(head).append(";").append("body:").append(
				body).append(";");

		return buffer.toString();
	}

}
