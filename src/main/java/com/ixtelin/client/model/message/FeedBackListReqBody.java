/*
 * Request body wrapping one Page object for a paged feedback listing; the Page is stored exactly
 * as given.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Page;

/**
 * 意见反馈列表请求body
 */
public class FeedBackListReqBody {

	private Page page;

	public FeedBackListReqBody() {
		super();
	}

	public FeedBackListReqBody(Page page) {
		super();
		this.page = page;
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Uses Page's own toString, giving page:null; when no page was set.
		s.append("page:").append(page).append(";");
		return s.toString();
	}
}
