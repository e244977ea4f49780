/*
 * Full response for a subject hit, pairing a SubjectHitRespHead with a SubjectHitRespBody. Both
 * are stored as given, and either may be null, which toString prints as null.
 */
package com.ixtelin.client.model.message;

/**
 * 专题点击响应
 */
public class SubjectHitResp {

	private SubjectHitRespHead head;
	private SubjectHitRespBody body;

	public SubjectHitResp() {
		super();
	}

	public SubjectHitResp(SubjectHitRespHead head, SubjectHitRespBody body) {
		super();
		this.head = head;
		this.body = body;
	}

	public SubjectHitRespHead getHead() {
		return head;
	}

	public void setHead(SubjectHitRespHead head) {
		this.head = head;
	}

	public SubjectHitRespBody getBody() {
		return body;
	}

	public void setBody(SubjectHitRespBody body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Gives head:...;body:...; using each part's own toString.
		s.append("head:").append(head).append(";").append("body:").append(body).append(";");
		return s.toString();
	}

}
