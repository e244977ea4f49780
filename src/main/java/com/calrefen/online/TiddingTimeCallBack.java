/*
 * Decides whether a newer push notification has arrived by comparing the server's latest time with
 * the time stored in preferences. It reports the answer through postReceiveMsgState, and each path
 * reports exactly once. The answer is true only when the new time is later. It is false for a null
 * response, a bad status, an empty time, or a time that is not later.
 */
package com.calrefen.online;

import com.ixtelin.client.model.message.LastestTiddingTimeResp;
import com.ixtelin.client.model.message.LastestTiddingTimeRespBody;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.DateUtil;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.PreferenceHelper;

/******************************* 网络回调 ****************************************/
/**
 * 最后一次接收信息推送通知时间
 *
 */
class TiddingTimeCallBack  extends ServiceCallBack {
	final MainActivity activity;

	TiddingTimeCallBack(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(Object result) {
		onLastestTiddingTimeResp((LastestTiddingTimeResp) result);
	}

	public void onLastestTiddingTimeResp(LastestTiddingTimeResp resp) {
			if (resp != null) {
				LastestTiddingTimeRespBody body = resp.getBody();
				
				if(activity.isStatusOk(body)){
					String time = DateUtil.formatTime(body.getLastestTime());
					if(activity.isEmptyString(time)){
						activity.postReceiveMsgState(false);
						return ;
					}
					PreferenceHelper mPrePreferenceHelper = new PreferenceHelper(activity,
												 "config_user_info");
					String oldTime = mPrePreferenceHelper.getString("config_user_lastest_tidding_time");
					Logger2.debug("getLastestTiddingTime time = " + oldTime);
					// 对比时间新旧
					if(activity.isEmptyString(time)){
						activity.postReceiveMsgState(false);
						return ;
					}
					// Strings compare character by character, so this orders times correctly only
					// when formatTime yields a layout that sorts in time order. An equal time
					// counts as not new.
					int compare = time.compareTo(oldTime);
					Logger2.debug("getLastestTiddingTime compare = " + compare);
					if (compare > 0) {
						// Storing the new time after reporting true makes the next check with the
						// same time report false.
						activity.postReceiveMsgState(true);
						//更新
						mPrePreferenceHelper.putString("config_user_lastest_tidding_time", time);
					} else {
						activity.postReceiveMsgState(false);
					}
					return ;
				}
			}
		
			activity.postReceiveMsgState(false);
	}
}
