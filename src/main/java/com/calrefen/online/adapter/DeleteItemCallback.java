/*
 * Once the user confirms, asks the consignee activity to delete the entry at the position fixed
 * when this callback was built.
 */
package com.calrefen.online.adapter;

import com.calrefen.online.util.DialogUtils;

class DeleteItemCallback implements DialogUtils.OnConfirmListener {
    final ConsigneeAdapter owner;
    private final int position;

    DeleteItemCallback(ConsigneeAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        owner.activity.requestDelete(position);
    }
}
