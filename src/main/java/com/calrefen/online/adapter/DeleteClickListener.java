/*
 * Forwards a tap on an order row's delete button to the adapter's deleteOrder for that row's
 * position, which shows a confirmation dialog first.
 */
package com.calrefen.online.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

	final OrderAdapter adapter;
	private final int position;

	DeleteClickListener(OrderAdapter orderAdapter, int position) {
		this.adapter = orderAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.deleteOrder(position);
	}
}
