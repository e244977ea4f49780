/*
 * Request envelope pairing a StyleFirstReqHead with a StyleFirstReqBody, both set through the
 * constructor or the setters and left null otherwise.
 */
package com.ixtelin.client.model.message;

public class StyleFirstReq {
	
	private StyleFirstReqHead head;
	private StyleFirstReqBody body;

	public StyleFirstReq() {
		super();
	}

	public StyleFirstReq(StyleFirstReqHead head, StyleFirstReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public StyleFirstReqHead getHead() {
		return head;
	}

	public void setHead(StyleFirstReqHead head) {
		this.head = head;
	}

	public StyleFirstReqBody getBody() {
		return body;
	}

	public void setBody(StyleFirstReqBody body) {
		this.body = body;
	}

	@Override 
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		// Each part renders through its own toString in the form "head:...;body:...;", and "null"
		// is printed for any part left unset.
		sb.append("head").append(":").append(this.head).append(";");
		sb.append("body").append(":").append(this.body).append(";");
		return sb.toString();		
	}
}
