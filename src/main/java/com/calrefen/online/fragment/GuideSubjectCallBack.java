/*
 * Forwards the asynchronous guide-subject response to GuideListFragment's handler as message 124,
 * the same path ActivityCallBack uses with 123.
 */
package com.calrefen.online.fragment;

import android.os.Message;

import com.ixtelin.client.model.message.GuidSubjectResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;

/**
 * 导购专题返回的回调
 */
class GuideSubjectCallBack extends ServiceCallBack{

	final GuideListFragment owner;
	
	GuideSubjectCallBack(GuideListFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void callBack(Object response) {
		// Unchecked cast; a null response passes through unchanged.
		onGuideSubject((GuidSubjectResp)response);

	}
	public void onGuideSubject(GuidSubjectResp response)
	{
		Logger2.debug("initData getGoodsService response = "+response);
		// Message.obtain takes a Message from Android's pool instead of allocating a new one.
		Message msg = Message.obtain();
		msg.what = 124;//专题数据返回
		msg.obj = response;
		owner.handler.sendMessage(msg);
	}

}
