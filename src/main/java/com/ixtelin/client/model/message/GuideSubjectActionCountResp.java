/*
 * Response envelope that pairs a GuideSubjectActionCountRespHead with a
 * GuideSubjectActionCountRespBody holding the share and up totals. The no-argument constructor
 * leaves both null so the setters can fill them in later.
 */
package com.ixtelin.client.model.message;

public class GuideSubjectActionCountResp {
	 private GuideSubjectActionCountRespHead head ;
	 
	 private GuideSubjectActionCountRespBody body ;
	
	public GuideSubjectActionCountResp() {
		super() ;
	}
	
	public GuideSubjectActionCountResp(GuideSubjectActionCountRespHead head,
			GuideSubjectActionCountRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public GuideSubjectActionCountRespHead getHead() {
		return head;
	}

	public void setHead(GuideSubjectActionCountRespHead head) {
		this.head = head;
	}

	public GuideSubjectActionCountRespBody getBody() {
		return body;
	}

	public void setBody(GuideSubjectActionCountRespBody body) {
		this.body = body;
	}

	@Override
	public String toString(){
		// Concatenates head:<head>;body:<body>; from each part's toString, writing null for any
		// part that is unset.
		StringBuffer sb = new StringBuffer();
		sb.append("head:").append(head).append(";");
		sb.append("body:").append(body).append(";");
		return sb.toString();
	}
}
