/*
 * Trade callback given to ItemService by BaseActivity.showItemDetail; when a payment succeeds it
 * shows a payment-success toast on that activity.
 */
package com.calrefen.online.base;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.calrefen.online.util.ToastUtil;

class TradePayCallback implements TradeProcessCallback {

	final BaseActivity activity;

	TradePayCallback(BaseActivity _activity) {
		super();
		activity = _activity;
	}

	@Override
	public void onPaySuccess(TradeResult result) {
		ToastUtil.show(activity, "支付成功");
	}

	@Override
	public void onFailure(int code, String msg) {
		code = ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code;
	}

}
