/*
 * Holds a password-change request as a head and a body, both kept by reference and possibly null,
 * and renders them together as text.
 */
package com.ixtelin.client.model.message;

public class ModifyPsdReq {
	private ModifyPsdReqHead head;
	private ModifyPsdReqBody body;
	
	public ModifyPsdReq() { }
	public ModifyPsdReq(ModifyPsdReqHead head, ModifyPsdReqBody body) {
		this.head = head;
		this.body = body;
	}
	public ModifyPsdReqHead getHead() {
		return head;
	}
	public void setHead(ModifyPsdReqHead head) {
		this.head = head;
	}
	public ModifyPsdReqBody getBody() {
		return body;
	}
	public void setBody(ModifyPsdReqBody body) {
		this.body = body;
	}
	@Override
	public String toString() {
		// An empty instance prints "head:null;body:null;", since StringBuffer appends null as
		// text.
		return new StringBuffer().append("head:").append(head).append(";")
				.append("body:").append(body).append(";").toString();
	}
	
}
