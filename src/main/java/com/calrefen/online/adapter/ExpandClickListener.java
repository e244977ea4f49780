package com.calrefen.online.adapter;

import android.view.View;

import com.ixtelin.client.model.pojo.Goods;
import com.calrefen.online.R;
import com.calrefen.online.util.Logger2;

/**
 * Toggles a coupon row's order panel by changing the captured holder directly. Expanding a row
 * whose goods are known also rebinds the rows, so the row expanded before closes.
 */
class ExpandClickListener implements View.OnClickListener {
	private final int position;
	private final CouponAdapter.CouponViewHolder holder;
	final CouponAdapter adapter;

	ExpandClickListener(CouponAdapter couponAdapter, int position, CouponAdapter.CouponViewHolder holder) {
		this.adapter = couponAdapter;
		this.position = position;
		this.holder = holder;
	}
	@Override
	public void onClick(View v) {
		Logger2.debug("getview position = " + position + "seletedKuaidiPos = "
				+ adapter.selectedPosition);
		// Tapping the expanded row collapses it and resets selectedPosition to -1.
		if (adapter.selectedPosition == position) {
			holder.orderCenterLayout.setVisibility(View.GONE);
			holder.userResult.setVisibility(View.GONE);
			holder.divider.setVisibility(View.GONE);
			holder.userTipText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.enter_down, 0);
			adapter.selectedPosition = -1;

		} else {
			// selectedPosition is set before the goods are known. When goodsById is null, empty,
			// or has nothing at this position, requestCouponDetail is called and the panel is left
			// as it is here.
			adapter.selectedPosition = position;
			if(adapter.activity.goodsById != null && adapter.activity.goodsById.size() > 0){
				Goods goods = adapter.activity.goodsById.get(position);
				if(goods != null){
					holder.orderCenterLayout.setVisibility(View.VISIBLE);
					holder.userResult.setVisibility(View.GONE);
					holder.divider.setVisibility(View.VISIBLE);
					holder.userTipText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.enter_up, 0);
					// Rebinding the rows closes the one that was expanded before.
					adapter.notifyDataSetChanged();
				}else{
					adapter.activity.requestCouponDetail(position);
				}
			}else{
				adapter.activity.requestCouponDetail(position);
			}
		}
	}
}
