/*
 * Stand-in for the Alibaba SDK's item/trade service (showTaokeItemDetailByItemId). There is no
 * shop and no payment here: the stand-in answers unpaid, through the callback's onFailure, and
 * never calls onPaySuccess.
 */
package com.alibaba.sdk.android.trade;

import android.app.Activity;
import android.util.Log;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;

public class ItemService {

	public void showTaokeItemDetailByItemId(Activity activity, TradeProcessCallback callback,
			Object extra1, long itemId, int type, Object extra2, TaokeParams taokeParams) {
		String msg = "no trade service: item " + itemId + " not paid";
		Log.i("ItemService", msg);
		if (callback != null) {
			callback.onFailure(ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code, msg);
		}
	}
}
