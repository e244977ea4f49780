/*
 * Runs once the user confirms the delete dialog and asks the cart activity to remove the order at
 * the position captured when the row was bound.
 */
package com.calrefen.online.adapter;

import com.calrefen.online.util.DialogUtils;

class CartDeleteCallback implements DialogUtils.OnConfirmListener {
    final ShoppingCartAdapter adapter;
    private final int position;

    CartDeleteCallback(ShoppingCartAdapter owner, int i) {
        adapter = owner;
        position = i;
    }

    @Override
    public void onConfirm() {
        adapter.activity.removeOrder(position);
    }
}
