package com.calrefen.online.adapter;

import com.c.a.d.c_2;
import com.c.a.e.a.d_2;
import com.c.a.e.e;
import com.ixtelin.client.model.util.MsgUtil;
import com.calrefen.online.data.CurierInfo;
import com.calrefen.online.util.Logger2;

import java.util.HashMap;

/**
 * Receives the courier query reply for one order row.
 */
class CourierInfoCallback extends d_2<String> {
	final OrderAdapter adapter;
	private final int position;

	CourierInfoCallback(OrderAdapter orderAdapter, int position) {
		this.adapter = orderAdapter;
		this.position = position;
	}

	/**
	 * Parses the body into CurierInfo, caches it under the request's position and redraws the
	 * list. If the list changed meanwhile, the result lands on whatever order now holds that
	 * index.
	 */
	@Override
	public void a(e<String> responseInfo) {
		if (responseInfo != null) {
			Logger2.info("getCourierInfo responseInfo result = "
					+ responseInfo.a);
			String json = responseInfo.a;
			if (json != null) {
				CurierInfo curierInfo = MsgUtil.str2Obj(json, CurierInfo.class);
				Logger2.info("getCourierInfo info = " + curierInfo);
				if (adapter.courierInfos == null) {
					adapter.courierInfos = new HashMap<Integer, CurierInfo>();
				}
				adapter.courierInfos.put(position, curierInfo);
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Failures are ignored and nothing is cached.
	 */
	@Override
	public void a(c_2 error, String msg) {

	}
}
