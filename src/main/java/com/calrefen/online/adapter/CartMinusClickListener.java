/*
 * Lowers a cart row's quantity by one, never below 1. It keeps the visible count, the Order, the
 * update request, the row total and the cart total in step.
 */
package com.calrefen.online.adapter;

import android.view.View;

import com.ixtelin.client.model.pojo.Order;
import com.calrefen.online.R;
import com.calrefen.online.util.ToastUtil;

import java.math.BigDecimal;

class CartMinusClickListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    private final Order order;
    private final BigDecimal price;
    private final com.calrefen.online.adapter.ShoppingCartAdapter.ViewHolder holder;

    CartMinusClickListener(ShoppingCartAdapter owner, com.calrefen.online.adapter.ShoppingCartAdapter.ViewHolder viewholder1, Order order1, BigDecimal bigdecimal) {
        adapter = owner;
        holder = viewholder1;
        order = order1;
        price = bigdecimal;
    }

    @Override
    public void onClick(View view) {
        // The count comes from the row's text rather than the Order, so it starts from what the
        // user sees.
        int i = java.lang.Integer.parseInt(holder.number.getText().toString());
        // At 1 the count stops and a minimum-count toast is shown instead.
        if (i > 1) {
            holder.number.setText((new StringBuilder(String.valueOf(i - 1))).toString());
            // The Order is updated before requestUpdateOrder so that the request carries the new
            // count.
            order.setCount(i - 1);
            adapter.activity.requestUpdateOrder(order);
            // The row total is unit price times the new count. For example, 10.50 with the count
            // going from 3 to 2 shows ¥21.00. A zero unit price passed from getView shows ¥0.
            BigDecimal bigdecimal = price.multiply(new BigDecimal(order.getCount()));
            holder.price.setText((new StringBuilder("\u00A5")).append(bigdecimal).toString());
            adapter.activity.updateTotalPrice();
        } else {
            ToastUtil.show(adapter.activity, adapter.activity.getString(R.string.toast_goods_numble_min_count));
        }
    }
}
