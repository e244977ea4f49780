/*
 * Opens MyWorksAdapter's delete confirmation for the row's position; the delete request is sent
 * only after the user confirms.
 */
package com.calrefen.online.adapter;

import android.view.View;

class WorksDeleteClickListener implements View.OnClickListener {
    final MyWorksAdapter adapter;
    private final int position;

    WorksDeleteClickListener(MyWorksAdapter owner, int i) {
        adapter = owner;
        position = i;
    }

    @Override
    public void onClick(View view) {
        adapter.showDeleteDialog(position);
    }
}
