/*
 * Request body carrying one Share object for a subject share; the Share is held as passed in and
 * printed through its own toString.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Share;

/**
 * 专题分享请求body
 */
public class GuideSubjectShareReqBody {

	private Share share;

	public GuideSubjectShareReqBody() {
		super();
	}

	public GuideSubjectShareReqBody(Share share) {
		super();
		this.share = share;
	}

	public Share getShare() {
		return share;
	}

	public void setShare(Share share) {
		this.share = share;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("share:").append(share).append(";");
		return s.toString();
	}
}
