/*
 * Response envelope that pairs a GuideSecondRespHead with a GuideSecondRespBody. Head and body are
 * mutable references that may remain null.
 */
package com.ixtelin.client.model.message;

public class GuideSecondResp {
	 private GuideSecondRespHead head ;	
	 private GuideSecondRespBody body ;
	
	public GuideSecondResp() {
		super() ;
	}
	
	public GuideSecondResp(GuideSecondRespHead head,
			GuideSecondRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public GuideSecondRespHead getHead() {
		return head;
	}

	public void setHead(GuideSecondRespHead head) {
		this.head = head;
	}

	public GuideSecondRespBody getBody() {
		return body;
	}

	public void setBody(GuideSecondRespBody body) {
		this.body = body;
	}
	
	@Override
	public String toString(){
		// Each part appears through its own toString, and a null part appears as the text null.
		StringBuffer sb = new StringBuffer();
		sb.append("head:").append(head).append(";");
		sb.append("body:").append(body).append(";");
		return sb.toString();
	}
}
