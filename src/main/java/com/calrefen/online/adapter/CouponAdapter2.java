/*
 * Supplies coupon rows to a list view, drawing each coupon either in a muted grey style when its
 * state is 0 or in an active style with an expiry date built from its creation time plus its
 * validity. The host activity must be MyCoupons, because the constructor casts to it and
 * loadCouponDes reads its userId. Each bound row gets a CouponItemClickListener on its tip area;
 * for state-0 coupons that listener calls loadCouponDes, whose asynchronous request later hands
 * the result and the row's order-center layout to CouponDesCallback. Inflated rows are reused
 * through a CouponViewHolder kept in the view tag.
 */
package com.calrefen.online.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtelin.client.model.pojo.Coupon;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.MyCoupons;
import com.calrefen.online.R;
import com.calrefen.online.util.DateUtil;

import java.util.Date;
import java.util.List;

public class CouponAdapter2 extends BaseAdapter {
	/**
	 * May be null, in which case getCount reports 0 rows.
	 */
	private List<Coupon> coupons;
	/**
	 * Package-visible so CouponDesCallback and CouponItemClickListener can reach the activity's
	 * userId and status check.
	 */
	MyCoupons activity;
	
	public CouponAdapter2() {
		super();
	}
	
	public CouponAdapter2(android.support.v4.app.FragmentActivity activity, List<Coupon> coupons) {
		super();
		// The cast throws ClassCastException if the activity passed in is not a MyCoupons.
		this.activity = (MyCoupons) activity;
		this.coupons = coupons;
	}

	public void setCoupons(List<Coupon> coupons) {
		this.coupons = coupons;
		// Uses notifyDataSetInvalidated rather than notifyDataSetChanged, telling attached views
		// that the previous data is no longer valid.
		this.notifyDataSetInvalidated();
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
		// Returns -1 instead of indexing when the list is null or empty, so an empty list at
		// position 0 gives -1; with a non-empty list the position must still be in range.
		return coupons == null || coupons.size() <= 0 ? -1 : coupons.get(position).getId();
	}

	/**
	 * load coupon des from server
	 */
	final void loadCouponDes(int couponId, LinearLayout orderCenterLayout) {
		// The request is asynchronous, so the result arrives later; the callback carries this
		// adapter and the row's layout so it knows where the description belongs.
		ServiceFactory.getCouponDesService().asyncObtainCouponDes(activity.userId, couponId, new CouponDesCallback(this, orderCenterLayout));
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponViewHolder holder;
		// The findViewById lookups run only when a new row is inflated; recycled rows fetch the
		// same holder from their tag.
		if (convertView == null) {
			holder = new CouponViewHolder();
			convertView = View.inflate(activity, R.layout.view_my_coupon_item, null);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.layout_coupon);
			holder.priceTag = (TextView) convertView.findViewById(R.id.coupon_price_tag);
			holder.priceView = (TextView) convertView.findViewById(R.id.coupon_price);
			holder.priceUnit = (TextView) convertView.findViewById(R.id.coupon_price_unit);
			holder.typeView = (TextView) convertView.findViewById(R.id.coupon_type);
			holder.desView = (TextView) convertView.findViewById(R.id.coupon_des);
			holder.validityView = (TextView) convertView.findViewById(R.id.coupon_price_validity);
			holder.orderCenterLayout = (LinearLayout) convertView.findViewById(R.id.layout_order_center);
			holder.userTipLayout = (LinearLayout) convertView.findViewById(R.id.coupon_user_tip);
			holder.userTipText = (TextView) convertView.findViewById(R.id.coupon_user_tip_tv);
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}
		Coupon coupon = getCoupon(position);
		// A null coupon leaves a recycled row showing whatever it displayed last.
		if(coupon != null) {
			int state = coupon.getState();
			if(state == 0) {// coupon cannot be used
				holder.container.setBackgroundResource(R.drawable.bg_coupon_unable);
				holder.priceTag.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.priceView.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.priceUnit.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.typeView.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.desView.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.validityView.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.validityView.setText("使用时间：2015.04.16");
				// The tip area is shown only for unusable coupons, and it is the view that
				// receives the click listener below.
				holder.orderCenterLayout.setVisibility(View.GONE);
				holder.userTipLayout.setVisibility(View.VISIBLE);
			} else {
				// Both layouts' visibility is set in every branch, so a recycled row that last
				// showed an unusable coupon does not keep its tip visible.
				holder.orderCenterLayout.setVisibility(View.GONE);
				holder.userTipLayout.setVisibility(View.GONE);
				holder.container.setBackgroundResource(R.drawable.bg_coupon_enable);
				holder.priceTag.setTextColor(activity.getResources().getColor(R.color.main_color));
				holder.priceView.setTextColor(activity.getResources().getColor(R.color.main_color));
				holder.priceUnit.setTextColor(activity.getResources().getColor(R.color.gray));
				holder.typeView.setTextColor(activity.getResources().getColor(R.color.light_gray2));
				holder.desView.setTextColor(activity.getResources().getColor(R.color.light_gray2));
				holder.validityView.setTextColor(activity.getResources().getColor(R.color.gray));
				
				// The expiry shown is the parsed creation time advanced by the coupon's validity
				// through DateUtil, then formatted for display.
				Date date = DateUtil.addValidity(DateUtil.parseDate(coupon.getCreatetime()), coupon.getValidity());
				holder.validityView.setText("有效期至：" + DateUtil.formatDate(date));
			}
			// The price goes through doubleValue and string concatenation, so a price of 10
			// appears as "10.0".
			holder.priceView.setText(coupon.getPrice().doubleValue() + "");
			// A new listener is attached on each bind with the current state and position, so a
			// recycled row always acts on the coupon it now shows.
			holder.userTipLayout.setOnClickListener(new CouponItemClickListener(this, state, position, holder));
		}
		return convertView;
	}
	
	/**
	 * Caches one row's child views; the fields are package-visible so CouponItemClickListener can
	 * pass orderCenterLayout along.
	 */
	public class CouponViewHolder {
		RelativeLayout container;
		TextView priceTag;
		TextView priceView;
		TextView priceUnit;
		TextView typeView;
		TextView desView;
		TextView validityView;
		LinearLayout orderCenterLayout;
		LinearLayout userTipLayout;
		TextView userTipText;
	}
}
