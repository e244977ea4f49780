package com.calrefen.online.adapter;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    private final int position;
    final ConsigneeAdapter adapter;

    ToggleClickListener(ConsigneeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Passes this row's position to the adapter's confirmDelete on every click.
        adapter.confirmDelete(position);
    }
}
