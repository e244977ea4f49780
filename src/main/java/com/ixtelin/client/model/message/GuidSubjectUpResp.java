/*
 * Response envelope that pairs a GuidSubjectUpRespHead with a GuidSubjectUpRespBody. The
 * no-argument constructor leaves both null, so they can be filled in later through the setters.
 */
package com.ixtelin.client.model.message;

public class GuidSubjectUpResp {
	
	 private GuidSubjectUpRespHead head ;
	 
	 private GuidSubjectUpRespBody body ;
	
	public GuidSubjectUpResp() {
		super() ;
	}
	
	public GuidSubjectUpResp(GuidSubjectUpRespHead head,
			GuidSubjectUpRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public GuidSubjectUpRespHead getHead() {
		return head;
	}

	public void setHead(GuidSubjectUpRespHead head) {
		this.head = head;
	}

	public GuidSubjectUpRespBody getBody() {
		return body;
	}

	public void setBody(GuidSubjectUpRespBody body) {
		this.body = body;
	}

	@Override
	public String toString(){
		// Head and body are rendered through their own toString, and a null part is printed as
		// null.
		StringBuffer sb = new StringBuffer();
		sb.append("head:").append(head).append(";");
		sb.append("body:").append(body).append(";");
		return sb.toString();
	}
}
