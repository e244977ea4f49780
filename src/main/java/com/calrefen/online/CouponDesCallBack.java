/*
 * Posts a coupon detail response to the dispatcher's current callback as code 286331160, carrying
 * the list position the request was made for.
 */
package com.calrefen.online;

import android.os.Handler;
import android.os.Message;

import com.ixtelin.client.model.message.CouponDesResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.MessageDispatcher;

class CouponDesCallBack extends ServiceCallBack{

		final MyCoupons coupons;
		private final int position;
		
		CouponDesCallBack(MyCoupons act, int pos){
			coupons = act;
			position = pos;
		}
		
		@Override
		public void callBack(Object response) {
			postCouponDes((CouponDesResp) response);
		}
		
		public void postCouponDes(CouponDesResp resp) {
			Message msg = Message.obtain();
			msg.what = 286331160;
			msg.obj = resp;
			// The position travels in arg1 so the receiver can tell which item this reply belongs
			// to.
			msg.arg1 = position;
			Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
			if(callback != null){
				callback.handleMessage(msg);
			}
		}

	}
