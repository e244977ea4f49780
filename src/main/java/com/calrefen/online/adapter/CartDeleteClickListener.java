/*
 * Opens the adapter's delete confirmation for the row position captured at bind; the order is
 * removed only after the user confirms.
 */
package com.calrefen.online.adapter;

import android.view.View;

class CartDeleteClickListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    private final int position;

    CartDeleteClickListener(ShoppingCartAdapter owner, int i) {
        adapter = owner;
        position = i;
    }

    @Override
    public void onClick(View view) {
        adapter.showDeleteDialog(position);
    }
}
