/*
 * Applies a quantity typed into the cart count dialog to the order at the row's position.
 */
package com.calrefen.online.adapter;

import com.calrefen.online.R;
import com.calrefen.online.util.ToastUtil;

class QuantityInputCallback implements
        com.calrefen.online.util.DialogUtils.OnSourceSelectListener {
    final ShoppingCartAdapter adapter;
    private final int position;

    QuantityInputCallback(ShoppingCartAdapter owner, int i) {
        adapter = owner;
        position = i;
    }

    @Override
    public void onSourceSelected(boolean flag, String s) {
        // The empty check runs first, so parseInt never sees an empty string; zero or negative
        // values get the minimum-count toast.
        if (adapter.activity.isEmptyString(s)
                || java.lang.Integer.parseInt(s) <= 0) {
            ToastUtil.show(adapter.activity,
                    adapter.activity
                            .getString(R.string.toast_goods_numble_min_count));
        } else {
            int i = java.lang.Integer.parseInt(s);
            // An unchanged count sends no request. Otherwise the order is updated and sent, the
            // rows are rebound to show the new count and total, and then the cart total is
            // recomputed.
            if (adapter.getOrder(position).getCount() != i) {
                adapter.getOrder(position).setCount(i);
                adapter.activity.requestUpdateOrder(adapter.getOrder(position));
                adapter.notifyDataSetChanged();
                adapter.activity.updateTotalPrice();
            }

        }

    }
}
