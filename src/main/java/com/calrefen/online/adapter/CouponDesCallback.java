/*
 * Handles the coupon description response for one row. When the response is non-null and the
 * activity's isStatusOk accepts its body, it packs the returned goods and the target layout into a
 * Bundle and hands it straight to the callback registered with MessageDispatcher. handleMessage is
 * called directly rather than posted, so it runs on whatever thread delivers callBack; nothing is
 * sent if the status check fails or no callback is registered.
 */
package com.calrefen.online.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.widget.LinearLayout;

import com.ixtelin.client.model.message.CouponDesResp;
import com.ixtelin.client.model.message.CouponDesRespBody;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class CouponDesCallback extends ServiceCallBack {
	final CouponAdapter2 adapter;
	private final LinearLayout layout;
	
	CouponDesCallback(CouponAdapter2 adapter, LinearLayout layout) {
		this.adapter = adapter;
		this.layout = layout;
	}
	
	@Override
	public void callBack(Object retObj) {
		// The cast throws ClassCastException if the service delivers any other type.
		handleResponse((CouponDesResp) retObj);
	}
	
	public void handleResponse(CouponDesResp response) {
		if(response != null) {
			Log.d("Allven", "getCouponDesById -- " + response.toString());
			CouponDesRespBody body = response.getBody();
			if(adapter.activity.isStatusOk(body)) {
				Goods goods = body.getGoods();
				Message msg = Message.obtain();
				// The receiving callback tells this message apart by this exact what value, so
				// both sides must use the same number.
				msg.what = 286331160;
				Bundle data = new Bundle();
				// The receiver has to read the goods and the layout back under these same two
				// keys.
				data.putSerializable("coupon_des", goods);
				data.putParcelable("coupon_des_layout", (Parcelable) layout);
				msg.obj = data;
				Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
				if(callback != null) {
					callback.handleMessage(msg);
				}
			}
		}
	}

}
