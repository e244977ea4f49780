/*
 * Response body returning a Share with the inherited status; both appear in toString, the share as
 * null when unset.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Share;

/**
 * 专题分享响应body
 */
public class GuideSubjectShareRespBody extends RespBody {

	private Share share;

	public Share getShare() {
		return share;
	}

	public void setShare(Share share) {
		this.share = share;
	}

	@Override
	public String toString() {
		return "[GuideSubjectShareRespBody]--status = " + status + " share = " + share;
	}
}
