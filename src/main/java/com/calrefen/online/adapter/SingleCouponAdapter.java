/*
 * Lists coupons for a single choice, showing each coupon's expiry date, whole-number price, a
 * restriction note and a checked or unchecked icon. setSelectedPosition toggles the choice, so
 * choosing the selected row again clears it to -1, and getSelectedCoupon returns the chosen coupon
 * or null. Every change calls notifyDataSetChanged so the icons redraw.
 */
package com.calrefen.online.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtelin.client.model.pojo.Coupon;
import com.calrefen.online.R;
import com.calrefen.online.util.DateUtil;

import java.util.Date;
import java.util.List;

public class SingleCouponAdapter extends BaseAdapter {
	private List<Coupon> coupons;
	private Context context;
	private int selectedPosition = -1;// 单选
	
	public SingleCouponAdapter() {
		super();
	}
	
	public SingleCouponAdapter(Context context, List<Coupon> coupons) {
		super();
		this.context = context;
		this.coupons = coupons;
	}

	public void setCoupons(List<Coupon> coupons) {
		this.coupons = coupons;
		// The selection is not reset here, so a selected position must still lie inside the new
		// list before getSelectedCoupon is called.
		notifyDataSetChanged();
	}
	
	public void setSelectedPosition(int position) {
		// Toggling: with 2 selected, choosing 2 gives -1 and choosing 3 gives 3.
		this.selectedPosition = position == this.selectedPosition ? -1 : position;
		notifyDataSetChanged();
	}
	
	public Coupon getSelectedCoupon(){
		// Any negative selection means nothing is chosen and yields null; otherwise the stored
		// position is looked up directly.
		return selectedPosition < 0 ? null : getCoupon(selectedPosition);
	}

	@Override
	public int getCount() {
		return coupons == null ? 0 : coupons.size();
	}

	public Coupon getCoupon(int position) {
		return coupons.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getCoupon(position);
	}

	@Override
	public long getItemId(int position) {
		return coupons.get(position).getId();
	}
	
	public int getCouponId(int position) {
		// Returns -1 instead of indexing when the list is null or empty; otherwise the position
		// must be in range.
		return coupons == null || coupons.size() <= 0 ? -1 : coupons.get(position).getId();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SingleCouponViewHolder holder;
		if (convertView == null) {
			holder = new SingleCouponViewHolder();
			convertView = View.inflate(context, R.layout.view_single_coupon_item, null);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.layout_coupon);
			holder.priceTag = (TextView) convertView.findViewById(R.id.coupon_price_tag);
			holder.priceView = (TextView) convertView.findViewById(R.id.coupon_price);
			holder.priceUnit = (TextView) convertView.findViewById(R.id.coupon_price_unit);
			holder.typeView = (TextView) convertView.findViewById(R.id.coupon_type);
			holder.desView = (TextView) convertView.findViewById(R.id.coupon_des);
			holder.validityView = (TextView) convertView.findViewById(R.id.coupon_price_validity);
			holder.checkedView = (TextView) convertView.findViewById(R.id.tv_checked);
			convertView.setTag(holder);
		} else {
			holder = (SingleCouponViewHolder) convertView.getTag();
		}
		
		Coupon coupon = getCoupon(position);
		if(coupon != null) {
			// The expiry is the parsed creation time advanced by the coupon's validity through
			// DateUtil.
			Date date = DateUtil.addValidity(DateUtil.parseDate(coupon.getCreatetime()), coupon.getValidity());
			holder.validityView.setText("有效期至：" + DateUtil.formatDate(date));
			// intValue drops the fractional part, so a price of 9.9 shows as "9".
			holder.priceView.setText(coupon.getPrice().intValue() + "");
			// The second style name is wrapped in the "仅限" note to show which category the coupon
			// is limited to.
			holder.desView.setText("(仅限" + coupon.getStyleSecondName() + ")");
			// Both branches set the icon, so a recycled row does not keep a stale check mark.
			if(position == selectedPosition) {
				holder.checkedView.setBackgroundResource(R.drawable.ic_shopping_cart_order_checked);
			} else {
				holder.checkedView.setBackgroundResource(R.drawable.ic_shopping_cart_order_unchecked);
			}
		}
		return convertView;
	}
	
	public class SingleCouponViewHolder {
		RelativeLayout container;
		TextView priceTag;
		TextView priceView;
		TextView priceUnit;
		TextView typeView;
		TextView desView;
		TextView validityView;
		TextView checkedView;
	}
}
