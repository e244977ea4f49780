/*
 * Response body carrying the inherited status plus a list of Feedback items, stored and returned
 * as the same list instance.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Feedback;

import java.util.List;

/**
 * 意见反馈列表响应body
 */
public class FeedBackListRespBody extends RespBody {

	private List<Feedback> feedbacks;

	public List<Feedback> getFeedbacks() {
		return feedbacks;
	}

	public void setFeedbacks(List<Feedback> feedbacks) {
		this.feedbacks = feedbacks;
	}

	@Override
	public String toString() {
		return "[FeedBackListRespBody]--status = " + status + " feedbacks = " + feedbacks;
	}
}
