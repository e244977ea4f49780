/*
 * Request envelope that pairs a GuideSecondReqHead with a GuideSecondReqBody, which carries a
 * single guideFirstId. Both parts are set by the constructor or the setters.
 */
package com.ixtelin.client.model.message;

public class GuideSecondReq {
	 private GuideSecondReqHead head ;	
	 private GuideSecondReqBody body ;
	
	public GuideSecondReq() {
		super() ;
	}
	
	public GuideSecondReq(GuideSecondReqHead head,
			GuideSecondReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public GuideSecondReqHead getHead() {
		return head;
	}

	public void setHead(GuideSecondReqHead head) {
		this.head = head;
	}

	public GuideSecondReqBody getBody() {
		return body;
	}

	public void setBody(GuideSecondReqBody body) {
		this.body = body;
	}

	@Override
	public String toString(){
		// A missing head or body is printed as null instead of causing a failure.
		StringBuffer sb = new StringBuffer();
		sb.append("head:").append(head).append(";");
		sb.append("body:").append(body).append(";");
		return sb.toString();
	}
}
