/*
 * Runs when the delete-order dialog is confirmed, sending the row's position through the adapter's
 * dispatchMessage with a fixed message code.
 */
package com.calrefen.online.adapter;

import com.calrefen.online.util.DialogUtils;

class ReloadCallback implements DialogUtils.OnConfirmListener {
	private final int position;
	final OrderAdapter adapter;

	ReloadCallback(OrderAdapter orderAdapter, int position) {
		this.adapter = orderAdapter;
		this.position = position;
	}

	@Override
	public void onConfirm() {
		adapter.dispatchMessage(554766691, position);
	}
}
