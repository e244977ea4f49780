/*
 * Request body wrapping one Share object for a share request; it holds the object as passed in and
 * prints it as share:...;.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Share;

/**
 * 分享请求body
 */
public class ShareReqBody {

	private Share share;

	public ShareReqBody() {
		super();
	}

	public ShareReqBody(Share share) {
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
