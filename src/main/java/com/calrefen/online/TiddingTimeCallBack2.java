/*
 * Decides whether the unread-message dot shows by comparing the server's latest message time,
 * formatted by DateUtil, with the saved one; the verdict goes to postReceiveMsgState.
 */
package com.calrefen.online;

import com.ixtelin.client.model.message.LastestTiddingTimeResp;
import com.ixtelin.client.model.message.LastestTiddingTimeRespBody;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.DateUtil;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.PreferenceHelper;

class TiddingTimeCallBack2 extends ServiceCallBack{

		final MainActivity2 activity;
		
		TiddingTimeCallBack2(MainActivity2 act){
			activity = act;
		}
		
		@Override
		public void callBack(Object response) {
			handleTiddingTime((LastestTiddingTimeResp) response);
		}
		
		public void handleTiddingTime(LastestTiddingTimeResp resp) {
			if(resp != null){
				 LastestTiddingTimeRespBody b = resp.getBody();
					if(activity.isStatusOk(b)){
						String tiddingTime = DateUtil.formatTime(b.getLastestTime());
						if(!activity.isEmptyString(tiddingTime)){
							String key = "config_user_info";
							PreferenceHelper preferences = new PreferenceHelper(activity, key);
							String time =  preferences.getString("config_user_lastest_tidding_time");
							Logger2.debug("getLastestTiddingTime time = " + time);
							if(!activity.isEmptyString(tiddingTime)){
								// This is a string comparison, so ordering follows the characters
								// of the formatted text; a positive result means the server time
								// sorts after the saved one.
								int compare = tiddingTime.compareTo(time);
								Logger2.debug("getLastestTiddingTime compare = " + compare);
								if(compare > 0){
									activity.postReceiveMsgState(true);
									// Saving the newer time means the next check with the same
									// server time reports false.
									preferences.putString("config_user_lastest_tidding_time", tiddingTime);
									return;
								}else{
									activity.postReceiveMsgState(false);
									return;
								}
							}
						}
					}
					//获取失败，默认没有提醒信息
			}
			// Reached for a null response, a failed status or an empty formatted time, so failures
			// report no new messages.
			activity.postReceiveMsgState(false);
		}

	}
