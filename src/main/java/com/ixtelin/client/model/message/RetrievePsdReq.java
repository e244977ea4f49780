/*
 * Request envelope for password retrieval, pairing a head whose action is fixed to RETRIEVE_PSD
 * with a body. Both parts come from the constructor or the setters and stay null until given.
 */
package com.ixtelin.client.model.message;

public class RetrievePsdReq {
	private RetrievePsdReqHead head;
	private RetrievePsdReqBody body;
	
	public RetrievePsdReq() {
		super();
	}
		
	public RetrievePsdReq(RetrievePsdReqHead head, RetrievePsdReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public RetrievePsdReqHead getHead() {
		return head;
	}

	public void setHead(RetrievePsdReqHead head) {
		this.head = head;
	}

	public RetrievePsdReqBody getBody() {
		return body;
	}

	public void setBody(RetrievePsdReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		// Each part's own toString is used, giving "head:...;body:...;", with "null" printed for a
		// part that is absent.
		sb.append("head").append(":").append(this.head).append(";");
		sb.append("body").append(":").append(this.body).append(";");
		return sb.toString();
	}
}
