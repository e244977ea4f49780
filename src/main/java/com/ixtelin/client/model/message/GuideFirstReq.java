/*
 * Request envelope that holds a GuideFirstReqHead and a GuideFirstReqBody. The body type has no
 * fields, so the head carries all of the request's data.
 */
package com.ixtelin.client.model.message;

public class GuideFirstReq {
	 private GuideFirstReqHead head ;	
	 private GuideFirstReqBody body ;
	
	public GuideFirstReq() {
		super() ;
	}
	
	public GuideFirstReq(GuideFirstReqHead head,
			GuideFirstReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public GuideFirstReqHead getHead() {
		return head;
	}

	public void setHead(GuideFirstReqHead head) {
		this.head = head;
	}

	public GuideFirstReqBody getBody() {
		return body;
	}

	public void setBody(GuideFirstReqBody body) {
		this.body = body;
	}

	@Override
	public String toString(){
		// The format is head:<head>;body:<body>;, and null parts are printed as null.
		StringBuffer sb = new StringBuffer();
		sb.append("head:").append(head).append(";");
		sb.append("body:").append(body).append(";");
		return sb.toString();
	}
}
