package com.calrefen.online.adapter;

import android.view.View;

/**
 * Passes the row position to the activity's openWorksEdit on tap.
 */
class WorksEditClickListener implements View.OnClickListener {
    final MyWorksAdapter adapter;
    private final int position;

    WorksEditClickListener(MyWorksAdapter owner, int i) {
        adapter = owner;
        position = i;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.openWorksEdit(position);
    }
}
