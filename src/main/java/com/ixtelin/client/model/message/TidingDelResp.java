/*
 * Response envelope for TIDDING_DEL, pairing a TidingDelRespHead with a TidingDelRespBody; both
 * are subclasses of RespHead and RespBody that declare no fields of their own.
 */
package com.ixtelin.client.model.message;

public class TidingDelResp {

	private TidingDelRespHead head;
	private TidingDelRespBody body;

	public TidingDelResp() {
	}

	public TidingDelResp(TidingDelRespHead head, TidingDelRespBody body) {
		this.head = head;
		this.body = body;
	}

	public TidingDelRespHead getHead() {
		return head;
	}

	public void setHead(TidingDelRespHead head) {
		this.head = head;
	}

	public TidingDelRespBody getBody() {
		return body;
	}

	public void setBody(TidingDelRespBody body) {
		this.body = body;
	}

	/**
	 * Any part that was never set prints as "null".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("head:").append(head).append(";").append("body:")
				.append(body).append(";");

		return buffer.toString();
	}

}
