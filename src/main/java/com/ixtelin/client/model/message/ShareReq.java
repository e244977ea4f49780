/*
 * Share request envelope, pairing a head fixed to ActionType.SHARE with a body. Both parts are set
 * through the constructor or the setters.
 */
package com.ixtelin.client.model.message;

public class ShareReq {

	private ShareReqHead head;
	private ShareReqBody body;
	
	public ShareReq() {
		super();
	}

	
	public ShareReq(ShareReqHead head, ShareReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}
	
	public ShareReqHead getHead() {
		return head;
	}
	public void setHead(ShareReqHead head) {
		this.head = head;
	}
	public ShareReqBody getBody() {
		return body;
	}
	public void setBody(ShareReqBody body) {
		this.body = body;
	}
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Composes the parts' own strings as "head:...;body:...;", printing "null" for either part
		// when absent.
		sb.append("head").append(":").append(this.head).append(";");
		sb.append("body").append(":").append(this.body).append(";");
		return sb.toString();		
	}
}
