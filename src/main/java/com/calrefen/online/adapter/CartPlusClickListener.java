/*
 * Raises a cart row's quantity by one and passes it to the Order, an update request, the row total
 * and the cart total.
 */
package com.calrefen.online.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ixtelin.client.model.pojo.Order;

import java.math.BigDecimal;

class CartPlusClickListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    private final Order order;
    private final BigDecimal price;
    private final com.calrefen.online.adapter.ShoppingCartAdapter.ViewHolder holder;

    CartPlusClickListener(ShoppingCartAdapter owner, com.calrefen.online.adapter.ShoppingCartAdapter.ViewHolder viewholder1, Order order1, BigDecimal bigdecimal) {
        adapter = owner;
        holder = viewholder1;
        order = order1;
        price = bigdecimal;
    }

    @Override
    public void onClick(View view) {
        int i = 0;
        String s = holder.number.getText().toString();
        // An empty or blank count is treated as 0, so the first tap yields 1.
        if (!TextUtils.isEmpty(s) && s.trim().length() > 0) {
            i = java.lang.Integer.parseInt(s);
        }
        holder.number.setText((new StringBuilder(String.valueOf(i + 1))).toString());
        // Set before the request so that requestUpdateOrder sends the incremented count.
        order.setCount(i + 1);
        adapter.activity.requestUpdateOrder(order);
        // For example, a unit price of 8 with the count going from 2 to 3 shows ¥24.
        BigDecimal bigdecimal = price.multiply(new BigDecimal(order.getCount()));
        holder.price.setText((new StringBuilder("\u00A5")).append(bigdecimal).toString());
        adapter.activity.updateTotalPrice();
    }
}
