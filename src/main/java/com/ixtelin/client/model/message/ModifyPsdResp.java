/*
 * Holds a password-change response as a head and a body, stored by reference and possibly null,
 * with toString giving "head:<head>;body:<body>;".
 */
package com.ixtelin.client.model.message;

public class ModifyPsdResp {
	private ModifyPsdRespHead head;
	private ModifyPsdRespBody body;
	
	public ModifyPsdResp() { }
	public ModifyPsdResp(ModifyPsdRespHead head, ModifyPsdRespBody body) {
		this.head = head;
		this.body = body;
	}
	public ModifyPsdRespHead getHead() {
		return head;
	}
	public void setHead(ModifyPsdRespHead head) {
		this.head = head;
	}
	public ModifyPsdRespBody getBody() {
		return body;
	}
	public void setBody(ModifyPsdRespBody body) {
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
