/*
 * Relays the result of a feedback submission: the response is cast to FeedBackResp and posted as a
 * message to FeedbackFragment's handler.
 */
package com.calrefen.online.fragment;

import android.os.Message;

import com.ixtelin.client.model.message.FeedBackResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;

class FeedbackCommitCallBack extends ServiceCallBack {
	final FeedbackFragment fragment;

	FeedbackCommitCallBack(FeedbackFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void callBack(Object response) {
		postCommitMessage((FeedBackResp) response);
	}

	public void postCommitMessage(FeedBackResp response) {
		Logger2.debug("commitFeedBack  response = " + response);
		Message msg = Message.obtain();
		// This code is the one that FeedbackFragment.handleMessage sends to handleCommitResult.
		msg.what = 554766664;
		msg.obj = response;
		fragment.handler.sendMessage(msg);

	}
}
