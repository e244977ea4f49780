/*
 * Response envelope for password retrieval, holding a head and a body that stay null until set.
 * Its toString output mirrors the request's.
 */
package com.ixtelin.client.model.message;

public class RetrievePsdResp {
	private RetrievePsdRespHead head;
	private RetrievePsdRespBody body;
	
	public RetrievePsdResp() {
		super();
	}
	
	public RetrievePsdResp(RetrievePsdRespHead head,
			RetrievePsdRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public RetrievePsdRespHead getHead() {
		return head;
	}

	public void setHead(RetrievePsdRespHead head) {
		this.head = head;
	}

	public RetrievePsdRespBody getBody() {
		return body;
	}

	public void setBody(RetrievePsdRespBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		// Renders as "head:...;body:...;", and "null" appears for whichever part was never set.
		sb.append("head").append(":").append(this.head).append(";");
		sb.append("body").append(":").append(this.body).append(";");
		return sb.toString();		
	}
}
