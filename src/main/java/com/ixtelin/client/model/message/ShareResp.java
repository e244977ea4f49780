/*
 * Share response envelope holding a head and a body, which stay null until set.
 */
package com.ixtelin.client.model.message;

public class ShareResp {

	private ShareRespHead head;
	private ShareRespBody body;
	
	public ShareResp() {
		super();
	}
	
	public ShareResp(ShareRespHead head, ShareRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ShareRespHead getHead() {
		return head;
	}

	public void setHead(ShareRespHead head) {
		this.head = head;
	}

	public ShareRespBody getBody() {
		return body;
	}

	public void setBody(ShareRespBody body) {
		this.body = body;
	}


	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// The format is "head:...;body:...;", and a missing part shows as "null".
		sb.append("head").append(":").append(this.head).append(";");
		sb.append("body").append(":").append(this.body).append(";");
		return sb.toString();
	}
}
