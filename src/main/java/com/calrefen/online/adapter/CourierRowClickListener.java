/*
 * Toggles the delivery-tracking panel of an order row. At most one row is marked expanded, through
 * the adapter's shared expandedPosition, which is -1 when no row is. Opening a row either shows
 * cached courier info or asks the adapter to query it.
 */
package com.calrefen.online.adapter;

import android.view.View;

import com.ixtelin.client.model.pojo.Order;
import com.calrefen.online.R;
import com.calrefen.online.data.CurierInfo;
import com.calrefen.online.util.Logger2;

class CourierRowClickListener implements View.OnClickListener {
    private final int position;
    final OrderAdapter adapter;
    private final Order order;
    private final OrderAdapter.OrderViewHolder holder;

    CourierRowClickListener(OrderAdapter owner, int i, OrderAdapter.OrderViewHolder viewholder, Order order2) {
        adapter = owner;
        position = i;
        holder = viewholder;
        order = order2;
    }

    @Override
    public void onClick(View view) {
        Logger2.debug((new StringBuilder("getview position = ")).append(position).append("seletedKuaidiPos = ").append(adapter.expandedPosition).toString());
        // Tapping the row that is already expanded collapses it: the panel becomes GONE, the arrow
        // turns down and the marker resets to -1.
        if (adapter.expandedPosition == position) {
            holder.logisticsLayout.setVisibility(8);
            holder.logistics.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.enter_down, 0);
            adapter.expandedPosition = -1;
        } else {
            // The marker is set before any query, so a second tap on this row takes the collapse
            // branch even while a query is pending.
            adapter.expandedPosition = position;
            if (adapter.courierInfos != null) {
                CurierInfo curierinfo = adapter.courierInfos.get(position);
                // Cached info is shown directly only when its status equals "200". A missing entry
                // or any other status triggers a fresh query with the order's delivery code and
                // number.
                if (curierinfo != null && curierinfo.getStatus().equals("200")) {
                    holder.logisticsLayout.setVisibility(0);
                    holder.logistics.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.enter_up, 0);
                } else {
                    adapter.queryCourier(order.getDeliveryCode(), order.getDeliveryNo(), position);
                }
            } else {
                adapter.queryCourier(order.getDeliveryCode(), order.getDeliveryNo(), position);
            }
        }
    }
}
