/*
 * Sends a tap on a tiding row's delete button to the adapter's confirmDelete, using the row
 * position captured when the row was bound.
 */
package com.calrefen.online.adapter;

import android.view.View;

class TidingDeleteClickListener implements View.OnClickListener {
	final TidingAdapter adapter;
	
	private final int position;

	TidingDeleteClickListener(TidingAdapter adapter, int position) {
		this.adapter = adapter;

		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.confirmDelete(position);
	}
}
