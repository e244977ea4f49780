/*
 * Relays the result of a feedback-list request: the response is cast to FeedBackListResp and
 * posted as a message to FeedbackFragment's handler.
 */
package com.calrefen.online.fragment;

import android.os.Message;

import com.ixtelin.client.model.message.FeedBackListResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;

class FeedbackListCallBack extends ServiceCallBack {
	final FeedbackFragment fragment;

	FeedbackListCallBack(FeedbackFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void callBack(Object response) {
		postFeedBackListMessage((FeedBackListResp) response);
	}

	public void postFeedBackListMessage(FeedBackListResp response) {
		Logger2.debug("getFeedBackList  response = " + response);
		Message msg = Message.obtain();
		// This code is the one that FeedbackFragment.handleMessage sends to handleFeedbackList.
		msg.what = 554766665;
		msg.obj = response;
		fragment.handler.sendMessage(msg);
	}
}
