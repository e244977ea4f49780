/*
 * Records a user's tap on an order's gift box checkbox as a box count of 1 or 0, then triggers an
 * account recheck on the settlement screen.
 */
package com.calrefen.online.adapter;

import android.widget.CompoundButton;

import com.ixtelin.client.model.pojo.Order;

class BoxCheckListener implements CompoundButton.OnCheckedChangeListener {

	final OrderAdapter2 adapter;
	private final Order order;

	BoxCheckListener(OrderAdapter2 adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// Ignores changes made from code, such as setChecked while a row is bound.
		if (button.isPressed()) {
			if (checked) {
				order.setBoxCount(1);
			} else {
				order.setBoxCount(0);
			}

			adapter.activity.requestAccountCheck();
		}
	}

}
