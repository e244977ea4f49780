/*
 * Asks the works adapter to show its delete dialog for the row position captured when that row was
 * bound.
 */
package com.calrefen.online.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {

	final WorksAdapter adapter;
	private final int position;

	PositionClickListener(WorksAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.showDeleteDialog(position);
	}

}
