/*
 * Holds a registration response as a head and a body, kept by reference and possibly null;
 * toString writes "head:<head>;body:<body>;".
 */
package com.ixtelin.client.model.message;

public class RegisterResp {
	private RegisterRespHead head;
	private RegisterRespBody body;
	
	public RegisterResp() { }
	public RegisterResp(RegisterRespHead head, RegisterRespBody body) {
		this.head = head;
		this.body = body;
	}
	public RegisterRespHead getHead() {
		return head;
	}
	public void setHead(RegisterRespHead head) {
		this.head = head;
	}
	public RegisterRespBody getBody() {
		return body;
	}
	public void setBody(RegisterRespBody body) {
		this.body = body;
	}
	/**
	 * Overrides Object.toString by its matching signature; parts that are unset print as null.
	 */
	public String toString() {
		return new StringBuffer().append("head:").append(head).append(";")
				.append("body:").append(body).append(";").toString();
	}
}
