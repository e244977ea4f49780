/*
 * Response envelope for the UP action, holding an UpRespHead and an UpRespBody; the body class
 * adds nothing to RespBody.
 */
package com.ixtelin.client.model.message;

public class UpResp {

	private UpRespHead head;
	private UpRespBody body;

	public UpResp() {

	}

	public UpResp(UpRespHead head, UpRespBody body) {
		this.head = head;
		this.body = body;
	}

	public UpRespHead getHead() {
		return head;
	}

	public void setHead(UpRespHead head) {
		this.head = head;
	}

	public UpRespBody getBody() {
		return body;
	}

	public void setBody(UpRespBody body) {
		this.body = body;
	}

	/**
	 * An empty instance prints "head:null;body:null;".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("head:").append(head).append(";").append("body:").append(body).append(";");

		return buffer.toString();
	}

}
