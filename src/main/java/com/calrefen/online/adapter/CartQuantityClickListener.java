/*
 * Opens the count-entry dialog for a cart row. It passes the row's number view so the dialog
 * starts from the count currently shown; QuantityInputCallback then applies the entered value.
 */
package com.calrefen.online.adapter;

import android.view.View;

class CartQuantityClickListener implements View.OnClickListener {
    private final int position;
    final ShoppingCartAdapter adapter;
    private final com.calrefen.online.adapter.ShoppingCartAdapter.ViewHolder holder;

    CartQuantityClickListener(ShoppingCartAdapter owner, int i, com.calrefen.online.adapter.ShoppingCartAdapter.ViewHolder viewholder1) {
        adapter = owner;
        position = i;
        holder = viewholder1;
    }

    @Override
    public void onClick(View view) {
        adapter.showCountDialog(position, holder.number);
    }
}
