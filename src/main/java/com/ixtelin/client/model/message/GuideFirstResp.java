/*
 * Response envelope that pairs a GuideFirstRespHead with a GuideFirstRespBody, which holds a list
 * of GuideFirst entries. Head and body are plain mutable references.
 */
package com.ixtelin.client.model.message;

public class GuideFirstResp {
	 private GuideFirstRespHead head ;	
	 private GuideFirstRespBody body ;
	
	public GuideFirstResp() {
		super() ;
	}
	
	public GuideFirstResp(GuideFirstRespHead head,
			GuideFirstRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public GuideFirstRespHead getHead() {
		return head;
	}

	public void setHead(GuideFirstRespHead head) {
		this.head = head;
	}

	public GuideFirstRespBody getBody() {
		return body;
	}

	public void setBody(GuideFirstRespBody body) {
		this.body = body;
	}
	
	@Override
	public String toString(){
		// Each part is appended through its own toString, and a null part shows as null.
		StringBuffer sb = new StringBuffer();
		sb.append("head:").append(head).append(";");
		sb.append("body:").append(body).append(";");
		return sb.toString();
	}
}
