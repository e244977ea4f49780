package com.calrefen.online.adapter;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    private final int position;
    final ConsigneeAdapter adapter;

    ActionClickListener(ConsigneeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Passes the row position, not an item id, to openEditor.
        adapter.activity.openEditor(position);
    }
}
