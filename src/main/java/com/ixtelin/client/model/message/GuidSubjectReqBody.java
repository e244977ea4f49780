/*
 * Request body for a paged subject listing, combining the viewing user, a subject type filter and
 * a Page. All three are set together by the full constructor or one at a time through the setters.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Page;

/**
 * 专题列表请求body：userId 是查看的用户，subjectTypeId 为 0 表示全部
 */
public class GuidSubjectReqBody {

	private int userId;
	/**
	 * Left at its default of 0 by the no-argument constructor, which selects every type.
	 */
	private int subjectTypeId;
	private Page page;

	public GuidSubjectReqBody() {
		super();
	}

	public GuidSubjectReqBody(int userId, int subjectTypeId, Page page) {
		super();
		this.userId = userId;
		this.subjectTypeId = subjectTypeId;
		this.page = page;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getSubjectTypeId() {
		return subjectTypeId;
	}

	public void setSubjectTypeId(int subjectTypeId) {
		this.subjectTypeId = subjectTypeId;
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
		s.append("userId:").append(userId).append(";").append("subjectTypeId:").append(subjectTypeId).append(";").append("page:").append(page).append(";");
		return s.toString();
	}
}
