/*
 * Request body naming a single subject by int id for a hit; the id is 0 until set and prints as
 * subjectId:N;.
 */
package com.ixtelin.client.model.message;

/**
 * 专题点击请求body
 */
public class SubjectHitReqBody {

	private int subjectId;

	public SubjectHitReqBody() {
		super();
	}

	public SubjectHitReqBody(int subjectId) {
		super();
		this.subjectId = subjectId;
	}

	public int getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("subjectId:").append(subjectId).append(";");
		return s.toString();
	}
}
