/*
 * Response envelope for the share-success action, holding a head and a body that each stay null
 * until set through the constructor or the setters.
 */
package com.ixtelin.client.model.message;

public class ShareSuccessResp {
	private ShareSuccessRespHead head;
	private ShareSuccessRespBody body;
	
	public ShareSuccessResp() {
		super();
	}
	
	public ShareSuccessResp(ShareSuccessRespHead head,
			ShareSuccessRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public ShareSuccessRespHead getHead() {
		return head;
	}

	public void setHead(ShareSuccessRespHead head) {
		this.head = head;
	}

	public ShareSuccessRespBody getBody() {
		return body;
	}

	public void setBody(ShareSuccessRespBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Produces "head:...;body:...;" from the parts' own strings, with "null" shown for an
		// absent part.
		sb.append("head").append(":").append(this.head).append(";");
		sb.append("body").append(":").append(this.body).append(";");
		return sb.toString();
	}
}
