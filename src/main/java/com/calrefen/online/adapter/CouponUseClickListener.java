/*
 * Handles a tap on a coupon: only state 1 coupons react, opening MainActivity with "come_from" set
 * to 1 and finishing the coupon screen so it is removed from the back stack.
 */
package com.calrefen.online.adapter;

import android.content.Intent;
import android.view.View;

import com.calrefen.online.MainActivity;

class CouponUseClickListener implements View.OnClickListener {
	final CouponAdapter adapter;
	private final int state;

	CouponUseClickListener(CouponAdapter couponAdapter, int state) {
		this.adapter = couponAdapter;
		this.state = state;
	}
	@Override
	public void onClick(View v) {
		if (state == 1) {
			Intent intent = new Intent(adapter.activity, MainActivity.class);
			intent.putExtra("come_from", 1);
			adapter.activity.startActivity(intent);
			adapter.activity.finish();
		}
	}
}
