/*
 * Stand-in for the Alibaba SDK's trade result callback.
 */
package com.alibaba.sdk.android.trade.callback;

import com.alibaba.sdk.android.trade.model.TradeResult;

public interface TradeProcessCallback {

	void onPaySuccess(TradeResult result);

	void onFailure(int code, String msg);
}
