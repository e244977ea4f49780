/*
 * Forwards the asynchronous activity-info response to GuideListFragment's handler as message 123,
 * so the fragment handles it on that handler's thread rather than inside the service callback.
 */
package com.calrefen.online.fragment;

import android.os.Message;

import com.ixtelin.client.model.message.ActivityResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;

/**
 * 活动信息返回的回调消息
 */
class ActivityCallBack extends ServiceCallBack{

	final GuideListFragment owner;
	
	ActivityCallBack(GuideListFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void callBack(Object response) {
		// Unchecked cast; a null response passes through as a null obj.
		onActivity((ActivityResp)response);
		
	}
	
	public void onActivity(ActivityResp response)
	{
		Logger2.debug("getData response = "+response);
		Message msg = Message.obtain();
		msg.what = 123;//活动数据返回
		msg.obj = response;
		owner.handler.sendMessage(msg);
	}

}
