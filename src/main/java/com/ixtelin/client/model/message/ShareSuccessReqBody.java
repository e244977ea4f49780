/*
 * Request body reporting a completed share by carrying the Share object; its structure and
 * toString format match ShareReqBody field for field.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Share;

/**
 * 分享成功请求body
 */
public class ShareSuccessReqBody {

	private Share share;

	public ShareSuccessReqBody() {
		super();
	}

	public ShareSuccessReqBody(Share share) {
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
