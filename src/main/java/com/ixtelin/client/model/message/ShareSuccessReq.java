/*
 * Request envelope for reporting a completed share, pairing a head fixed to SHARE_SUCCESS with a
 * body. Both parts are null until provided.
 */
package com.ixtelin.client.model.message;

public class ShareSuccessReq {
	private ShareSuccessReqHead head;
	private ShareSuccessReqBody body;
	
	public ShareSuccessReq() {
		super();
	}

	public ShareSuccessReq(ShareSuccessReqHead head, ShareSuccessReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ShareSuccessReqHead getHead() {
		return head;
	}

	public void setHead(ShareSuccessReqHead head) {
		this.head = head;
	}

	public ShareSuccessReqBody getBody() {
		return body;
	}

	public void setBody(ShareSuccessReqBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Built from each part's toString as "head:...;body:...;", so a part that was never set
		// prints as "null".
		sb.append("head").append(":").append(this.head).append(";");
		sb.append("body").append(":").append(this.body).append(";");
		return sb.toString();		
	}
}
