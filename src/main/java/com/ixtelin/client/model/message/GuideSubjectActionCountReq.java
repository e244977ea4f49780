/*
 * Request envelope that pairs a GuideSubjectActionCountReqHead with a body carrying one
 * guideSubjectId. The matching response body returns the share and up counts.
 */
package com.ixtelin.client.model.message;

public class GuideSubjectActionCountReq {
	 private GuideSubjectActionCountReqHead head ;
	 
	 private GuideSubjectActionCountReqBody body ;
	
	public GuideSubjectActionCountReq() {
		super() ;
	}
	
	public GuideSubjectActionCountReq(GuideSubjectActionCountReqHead head,
			GuideSubjectActionCountReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public GuideSubjectActionCountReqHead getHead() {
		return head;
	}

	public void setHead(GuideSubjectActionCountReqHead head) {
		this.head = head;
	}

	public GuideSubjectActionCountReqBody getBody() {
		return body;
	}

	public void setBody(GuideSubjectActionCountReqBody body) {
		this.body = body;
	}

	@Override
	public String toString(){
		// Produces head:<head>;body:<body>;, so a body with id 4 appears as
		// body:guideSubjectId:4;; and null parts are printed as null.
		StringBuffer sb = new StringBuffer();
		sb.append("head:").append(head).append(";");
		sb.append("body:").append(body).append(";");
		return sb.toString();
	}
}
