/*
 * Writes a cart row's checkbox state back into its Order as a user status, then asks the cart
 * activity to recompute the total price.
 */
package com.calrefen.online.adapter;

import android.widget.CompoundButton;

import com.ixtelin.client.model.pojo.Order;

class CartCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ShoppingCartAdapter adapter;
    private final Order order;

    CartCheckChangeListener(ShoppingCartAdapter owner, Order order2) {
        adapter = owner;
        order = order2;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // Only real presses count, so the setChecked calls that getView makes while binding a
        // recycled row leave the order untouched.
        if (compoundbutton.isPressed()) {
            int i;
            // Checked maps to 0 and unchecked to 1, the same mapping getView reads back when it
            // sets the box.
            if (flag) {
                i = 0;
            } else {
                i = 1;
            }
            order.setUserStatus(i);
            adapter.activity.updateTotalPrice();
        }
    }
}
