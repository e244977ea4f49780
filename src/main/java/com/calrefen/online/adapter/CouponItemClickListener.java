/*
 * Click handler for a coupon row's tip area that, only for coupons in state 0, asks its adapter to
 * load that coupon's description into the row's order-center layout.
 */
package com.calrefen.online.adapter;

import android.view.View;

class CouponItemClickListener implements View.OnClickListener {
	final CouponAdapter2 adapter;
	private final int state;
	private final int position;
	private final CouponAdapter2.CouponViewHolder holder;
	
	CouponItemClickListener(CouponAdapter2 adapter, int state, int position, CouponAdapter2.CouponViewHolder holder) {
		this.adapter = adapter;
		this.state = state;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if(state == 0) {
			// getCouponId gives -1 when the adapter's list is empty, and that -1 is then passed on
			// as the coupon id.
			adapter.loadCouponDes(adapter.getCouponId(position), holder.orderCenterLayout);
		}
	}

}
