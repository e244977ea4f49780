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
	public void callBack(Object paramT) {
		onActivity((ActivityResp)paramT);
		
	}
	
	public void onActivity(ActivityResp paramT)
	{
		Logger2.debug("getData paramT = "+paramT);
		Message msg = Message.obtain();
		msg.what = 123;//活动数据返回
		msg.obj = paramT;
		owner.handler.sendMessage(msg);
	}

}
