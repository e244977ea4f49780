/*
 * Response envelope for TIDDING, holding a TidingRespHead and a TidingRespBody; the no-arg
 * constructor leaves both null until the setters run.
 */
package com.ixtelin.client.model.message;

public class TidingResp {

	private TidingRespHead head;
	private TidingRespBody body;

	public TidingResp() {
	}

	public TidingResp(TidingRespHead head, TidingRespBody body) {
		this.head = head;
		this.body = body;
	}

	public TidingRespHead getHead() {
		return head;
	}

	public void setHead(TidingRespHead head) {
		this.head = head;
	}

	public TidingRespBody getBody() {
		return body;
	}

	public void setBody(TidingRespBody body) {
		this.body = body;
	}

	/**
	 * An empty instance prints "head:null;body:null;".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("head:").append(head).append(";").append("body:")
				.append(body).append(";");

		return buffer.toString();
	}

}
