/*
 * Request envelope that pairs a GuideSubjectShareReqHead with a GuideSubjectShareReqBody. Both
 * parts come from the constructor or the setters and may be null.
 */
package com.ixtelin.client.model.message;

public class GuideSubjectShareReq {
	 private GuideSubjectShareReqHead head ;
	 
	 private GuideSubjectShareReqBody body ;
	
	public GuideSubjectShareReq() {
		super() ;
	}
	
	public GuideSubjectShareReq(GuideSubjectShareReqHead head,
			GuideSubjectShareReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public GuideSubjectShareReqHead getHead() {
		return head;
	}

	public void setHead(GuideSubjectShareReqHead head) {
		this.head = head;
	}

	public GuideSubjectShareReqBody getBody() {
		return body;
	}

	public void setBody(GuideSubjectShareReqBody body) {
		this.body = body;
	}

	@Override
	public String toString(){
		// Builds head:<head>;body:<body>; from each part's toString, and an unset part is written
		// as null.
		StringBuffer sb = new StringBuffer();
		sb.append("head:").append(head).append(";");
		sb.append("body:").append(body).append(";");
		return sb.toString();
	}
}
