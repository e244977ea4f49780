/*
 * Response body returning a Share alongside the inherited status; both appear in toString, the
 * share as null when unset.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Share;

/**
 * 分享响应body
 */
public class ShareRespBody extends RespBody {

	private Share share;

	public Share getShare() {
		return share;
	}

	public void setShare(Share share) {
		this.share = share;
	}

	@Override
	public String toString() {
		return "[ShareRespBody]--status = " + status + " share = " + share;
	}
}
