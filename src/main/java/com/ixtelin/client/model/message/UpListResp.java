/*
 * Response envelope for UP_LIST, holding an UpListRespHead and an UpListRespBody, set through the
 * constructor or the setters.
 */
package com.ixtelin.client.model.message;

public class UpListResp {

	private UpListRespHead head;
	private UpListRespBody body;

	public UpListResp() {

	}

	public UpListResp(UpListRespHead head, UpListRespBody body) {
		this.head = head;
		this.body = body;
	}

	public UpListRespHead getHead() {
		return head;
	}

	public void setHead(UpListRespHead head) {
		this.head = head;
	}

	public UpListRespBody getBody() {
		return body;
	}

	public void setBody(UpListRespBody body) {
		this.body = body;
	}

	/**
	 * Each part renders through its own toString, with "null" for any part never set.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return buffer.toString();
	}

}
