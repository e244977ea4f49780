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
	public void callBack(Object paramT) {
		onGuideSubject((GuidSubjectResp)paramT);

	}
	public void onGuideSubject(GuidSubjectResp paramT)
	{
		Logger2.debug("initData getGoodsService paramT = "+paramT);
		Message msg = Message.obtain();
		msg.what = 124;//专题数据返回
		msg.obj = paramT;
		owner.handler.sendMessage(msg);
	}

}
