/*
 * Dismisses the dialog it was built with whenever it is clicked. The clicked view is ignored, so
 * several buttons can share this listener.
 */
package com.calrefen.online;

import android.view.View;

import com.calrefen.online.widget.CustomDialog;

class DismissDialogClickListener implements View.OnClickListener {
    final BaseInteractActivity owner;
    private final CustomDialog dialog;

    DismissDialogClickListener(BaseInteractActivity owner, CustomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
