/*
 * Receives the courier-tracking response for one order row, parses the JSON body into a CurierInfo
 * and stores it in the adapter's courierInfos under that row's position. notifyDataSetChanged then
 * triggers a rebind, during which showLogistics draws the cached result.
 */
package com.calrefen.online.adapter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.ixtelin.client.model.util.MsgUtil;
import com.calrefen.online.data.CurierInfo;
import com.calrefen.online.util.Logger2;

import java.util.HashMap;

class CourierInfoCallback extends RequestCallBack<String> {
	final OrderAdapter adapter;
	private final int position;

	CourierInfoCallback(OrderAdapter orderAdapter, int position) {
		this.adapter = orderAdapter;
		this.position = position;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (responseInfo != null) {
			Logger2.debug("getCourierInfo responseInfo result = "
					+ responseInfo.result);
			String json = responseInfo.result;
			if (json != null) {
				CurierInfo curierInfo = MsgUtil.str2Obj(json, CurierInfo.class);
				Logger2.debug("getCourierInfo info = " + curierInfo);
				// The map is created on the first successful response; setData only clears it.
				if (adapter.courierInfos == null) {
					adapter.courierInfos = new HashMap<Integer, CurierInfo>();
				}
				adapter.courierInfos.put(position, curierInfo);
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Failures are ignored, so the row gets no cache entry and its panel stays empty.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {

	}
}
