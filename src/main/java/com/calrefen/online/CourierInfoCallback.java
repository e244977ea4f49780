package com.calrefen.online;

import com.ixtelin.client.model.util.MsgUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.calrefen.online.data.CurierInfo;
import com.calrefen.online.util.Logger2;

/**
 * Receives the courier query reply for the order shown in MyOrdersDes.
 */
class CourierInfoCallback extends RequestCallBack<String> {
	final MyOrdersDes activity;

	CourierInfoCallback(MyOrdersDes activity) {
		this.activity = activity;
	}

	/**
	 * Parses the body into CurierInfo, keeps it on the screen and redraws the logistics panel.
	 * A body that does not parse leaves curierInfo null, and the panel stays empty.
	 */
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (responseInfo != null) {
			Logger2.debug("getCourierInfo responseInfo result = "
					+ responseInfo.result);
			String json = responseInfo.result;
			if (json != null) {
				activity.curierInfo = MsgUtil.str2Obj(json, CurierInfo.class);
				Logger2.debug("getCourierInfo info = " + activity.curierInfo);
				activity.showLogistics();
			}
		}
	}

	/**
	 * Failures are ignored; the next expanding tap queries again.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {

	}
}
