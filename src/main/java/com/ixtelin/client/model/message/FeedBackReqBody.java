/*
 * Request body sending feedback text for a user id; the no-argument constructor leaves userId at 0
 * and content null.
 */
package com.ixtelin.client.model.message;

/**
 * 意见反馈请求body
 */
public class FeedBackReqBody {

	private int userId;
	private String content;

	public FeedBackReqBody() {
		super();
	}

	public FeedBackReqBody(int userId, String content) {
		super();
		this.userId = userId;
		this.content = content;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// With userId 3 and content hi, prints userId:3;content:hi;, and a null content prints as
		// null.
		s.append("userId:").append(userId).append(";").append("content:").append(content).append(";");
		return s.toString();
	}
}
