/*
 * Runs when the tiding delete dialog is confirmed. It reads the tiding at the stored position and
 * asks the activity to delete it by id and position.
 */
package com.calrefen.online.adapter;

import com.calrefen.online.util.DialogUtils;

class TidingDeleteListener implements DialogUtils.OnConfirmListener {
	final TidingAdapter adapter;
	
	private final int position;
	
	TidingDeleteListener(TidingAdapter adapter, int position) {
		this.adapter = adapter;

		this.position = position;
	}

	@Override
	public void onConfirm() {
		// The id is looked up now, at confirmation, from whatever list the adapter holds, not when
		// the row was bound.
		adapter.activity.deleteTiding(adapter.getTiding(position).getId(),
				position);
	}
}
