/*
 * Holds a registration request as a head and a body, both stored by reference and null until set
 * through the constructor or setters.
 */
package com.ixtelin.client.model.message;

public class RegisterReq {
	private RegisterReqHead head;
	private RegisterReqBody body;
	
	public RegisterReq() {}
	public RegisterReq(RegisterReqHead head, RegisterReqBody body) {
		this.head = head;
		this.body = body;
	}
	
	public RegisterReqHead getHead() {
		return head;
	}

	public void setHead(RegisterReqHead head) {
		this.head = head;
	}

	public RegisterReqBody getBody() {
		return body;
	}

	public void setBody(RegisterReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		// An empty instance prints "head:null;body:null;".
		return new StringBuffer().append("head:").append(head).append(";")
				.append("body:").append(body).append(";").toString();
	}
	
}
