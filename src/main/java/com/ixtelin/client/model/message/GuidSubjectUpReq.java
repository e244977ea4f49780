/*
 * Request envelope that pairs a GuidSubjectUpReqHead with a GuidSubjectUpReqBody. Both parts are
 * set through the constructor or the setters and may be left null.
 */
package com.ixtelin.client.model.message;

public class GuidSubjectUpReq {
	
	 private GuidSubjectUpReqHead head ;
	 
	 private GuidSubjectUpReqBody body ;
	
	public GuidSubjectUpReq() {
		super() ;
	}
	
	public GuidSubjectUpReq(GuidSubjectUpReqHead head,
			GuidSubjectUpReqBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public GuidSubjectUpReqHead getHead() {
		return head;
	}

	public void setHead(GuidSubjectUpReqHead head) {
		this.head = head;
	}

	public GuidSubjectUpReqBody getBody() {
		return body;
	}

	public void setBody(GuidSubjectUpReqBody body) {
		this.body = body;
	}


	@Override
	public String toString(){
		// A null head or body is appended as the text null, so logging an incomplete request does
		// not throw.
		StringBuffer sb = new StringBuffer();
		sb.append("head:").append(head).append(";");
		sb.append("body:").append(body).append(";");
		return sb.toString();
	}
}
