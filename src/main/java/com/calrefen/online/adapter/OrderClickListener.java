/*
 * Opens the settlement screen's coupon page for the order row whose position was captured when the
 * row was bound.
 */
package com.calrefen.online.adapter;

import android.view.View;

class OrderClickListener implements View.OnClickListener {

	final OrderAdapter2 adapter;
	private final int position;

	OrderClickListener(OrderAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.activity.openCouponPage(position);
	}
}
