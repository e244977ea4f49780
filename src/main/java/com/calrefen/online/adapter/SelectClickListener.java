/*
 * Opens the works activity's editor for the row position captured when that row was bound.
 */
package com.calrefen.online.adapter;

import android.view.View;

class SelectClickListener implements View.OnClickListener {

	final WorksAdapter adapter;
	private final int position;

	SelectClickListener(WorksAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.activity.openWorksEdit(position);
	}

}
