/*
 * Binds a list of Coupon objects to the rows of a coupon list owned by a MyCoupons activity,
 * reusing inflated rows through a CouponViewHolder stored as the view tag. Each row's background,
 * colors and validity text follow the coupon's state, and the row at selectedPosition also shows
 * the goods the activity holds in goodsById for that position. Click listeners created on every
 * bind carry this adapter plus the row's state, position or holder, so taps on the coupon, the
 * expand tip and the goods icon read the adapter's activity and selectedPosition.
 */
package com.calrefen.online.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.Coupon;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.GoodsAttr;
import com.ixtelin.client.model.pojo.Order;
import com.calrefen.online.MyCoupons;
import com.calrefen.online.R;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.DateUtil;

import java.util.Date;
import java.util.List;

public class CouponAdapter extends BaseAdapter {
	/**
	 * Child views are looked up once per inflated row, so rebinding a recycled row skips
	 * findViewById; ExpandClickListener keeps a reference to one holder and toggles its views
	 * directly.
	 */
	public class CouponViewHolder {
		RelativeLayout layoutCoupon;
		TextView priceTag;
		TextView price;
		TextView priceUnit;
		TextView type;
		TextView desc;
		TextView validity;
		
		//用户描述
		LinearLayout userDesLayout;
		/**
		 * Panel with the linked goods' icon, name, count and price, shown only in the selected row
		 * when its goods are known.
		 */
		LinearLayout orderCenterLayout;
		TextView userResult;
		LinearLayout userTipLayout;
		TextView userTipText;
		ImageView orderIcon;
		TextView orderName;
		TextView orderType;
		TextView orderCount;
		TextView orderPrice;
		/**
		 * Set to GONE for state 0 rows, then made VISIBLE again whenever the row is the selected
		 * one.
		 */
		View divider;
	}

	private LayoutInflater inflater;
	private DisplayImageOptions imageOptions;

	/**
	 * Leaves activity, inflater and imageOptions unset, and getView needs all three; getCount
	 * still reports 0 because coupons is null.
	 */
	public CouponAdapter() {

	}

	/**
	 * Image options are built once from the bg_blank drawable and reused for every goods icon.
	 */
	public CouponAdapter(MyCoupons context, List<Coupon> coupons) {
		this.activity = context;
		this.coupons = coupons;
		imageOptions = ImageOptionsFactory.createOptions(R.drawable.bg_blank);
		inflater = LayoutInflater.from(activity);
	}

	private List<Coupon> coupons;
	/**
	 * Package-visible so listeners in this package can start activities from it and call its
	 * goodsById, buildImageUrl and requestCouponDetail.
	 */
	MyCoupons activity;
	
	/**
	 * selectedPosition keeps its value, so the row at the same index in the new list opens
	 * expanded.
	 */
	public void setCoupons(List<Coupon> coupons) {
		this.coupons = coupons;
		this.notifyDataSetInvalidated();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are drawn before data is set.
		return coupons == null ? 0 : coupons.size();
	}

	/**
	 * Throws if coupons is null or position is out of range; getView only passes positions below
	 * getCount().
	 */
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
	
	/**
	 * Returns -1 for a null or empty list instead of throwing; a non-empty list still needs
	 * position in range.
	 */
	public int getCouponId(int position){
		if(coupons != null && coupons.size() > 0){
			return coupons.get(position).getId();
		}else{
			return -1;
		}
	}
	
	
	/**
	 * For each attribute id in the order, appends the name of every goods attribute with that id
	 * plus a space, so output follows the order's id order; e.g. ids [3, 7] against goods
	 * attributes 3 "Red" and 7 "L" give "Red L ". Returns an empty string when either list is null
	 * or empty.
	 */
	private String getAttrText(Order order, Goods goods) {
		StringBuffer buffer = new StringBuffer();
		List<Integer> integers = order.getAttrs();
		if (integers != null && integers.size() > 0) {
			List<GoodsAttr> attrs = goods.getAttrs();
			if (attrs != null && attrs.size() > 0) {
				for (int gAttrNum : integers) {
					for (GoodsAttr attr : attrs) {
						if (attr != null && gAttrNum == attr.getId()) {
							buffer.append(attr.getAttr() + " ");
						}
					}
				}
			}
		}
		return buffer.toString();
	}
	
	/**
	 * Index of the expanded row, or -1 for none; a single int means only one row can be expanded
	 * at a time.
	 */
	int selectedPosition = -1;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CouponViewHolder holder;
		if (convertView == null) {
			holder = new CouponViewHolder();
			convertView = inflater.inflate(
					R.layout.view_my_coupon_item, null);
			holder.layoutCoupon = (RelativeLayout) convertView.findViewById(R.id.layout_coupon);
			holder.priceTag = (TextView) convertView.findViewById(R.id.coupon_price_tag);
			holder.price = (TextView) convertView.findViewById(R.id.coupon_price);
			holder.priceUnit = (TextView) convertView.findViewById(R.id.coupon_price_unit);
			holder.type = (TextView) convertView.findViewById(R.id.coupon_type);
			holder.desc = (TextView) convertView.findViewById(R.id.coupon_des);
			holder.validity = (TextView) convertView.findViewById(R.id.coupon_price_validity);
			
			holder.userDesLayout = (LinearLayout) convertView.findViewById(R.id.layout_coupon_user_des);
			holder.orderCenterLayout = (LinearLayout) convertView.findViewById(R.id.layout_order_center);
			
			holder.userTipLayout = (LinearLayout) convertView.findViewById(R.id.coupon_user_tip);
			holder.userTipText = (TextView) convertView.findViewById(R.id.coupon_user_tip_tv);
			
			holder.userResult = (TextView) convertView.findViewById(R.id.tv_coupon_user_result);
			
			
			holder.orderIcon = (ImageView) convertView.findViewById(R.id.order_icon);
			holder.orderName = (TextView) convertView.findViewById(R.id.order_name);
			holder.orderType = (TextView) convertView.findViewById(R.id.order_type);
			holder.orderCount = (TextView) convertView.findViewById(R.id.order_count);
			holder.orderPrice = (TextView) convertView.findViewById(R.id.order_price);
			
			holder.divider = convertView.findViewById(R.id.divide6);
			
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}
		Coupon coupon = getCoupon(position);
		
		if(coupon != null){
			// State 0 is drawn greyed with its use time, 1 in the main color with an expiry date,
			// and any other value greyed with an expiry date.
			int state = coupon.getState();
			if(state == 0){
				holder.layoutCoupon.setBackgroundResource(R.drawable.bg_coupon_unable);
				holder.priceTag.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.price.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.priceUnit.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.type.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.desc.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.validity.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.validity.setText("使用时间："+coupon.getUsetime());
				
				holder.userDesLayout.setVisibility(View.VISIBLE);
				holder.orderCenterLayout.setVisibility(View.GONE);
				holder.userResult.setVisibility(View.GONE);
				
				holder.userTipLayout.setVisibility(View.VISIBLE);
				holder.divider.setVisibility(View.GONE);
			}else if(state == 1){
				//未使用
				holder.userDesLayout.setVisibility(View.GONE);
				holder.layoutCoupon.setBackgroundResource(R.drawable.bg_coupon_enable);
				holder.priceTag.setTextColor(activity.getResources().getColor(R.color.main_color));
				holder.price.setTextColor(activity.getResources().getColor(R.color.main_color));
				holder.priceUnit.setTextColor(activity.getResources().getColor(R.color.gray));
				holder.type.setTextColor(activity.getResources().getColor(R.color.light_gray2));
				holder.desc.setTextColor(activity.getResources().getColor(R.color.light_gray2));
				holder.validity.setTextColor(activity.getResources().getColor(R.color.gray));
				// The expiry date is not stored. It is the creation time shifted by getValidity()
				// through DateUtil.addValidity.
				Date date = DateUtil.addValidity(DateUtil.parseDate(coupon.getCreatetime()), coupon.getValidity());
				holder.validity.setText("有效期至："+DateUtil.formatDate(date));
			}else{
				//已到期未使用
				holder.userDesLayout.setVisibility(View.GONE);
				holder.layoutCoupon.setBackgroundResource(R.drawable.bg_coupon_overdue);
				holder.priceTag.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.price.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.priceUnit.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.type.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.desc.setTextColor(activity.getResources().getColor(R.color.light_gray));
				holder.validity.setTextColor(activity.getResources().getColor(R.color.light_gray));
				Date date = DateUtil.addValidity(DateUtil.parseDate(coupon.getCreatetime()), coupon.getValidity());
				holder.validity.setText("有效期至："+DateUtil.formatDate(date));
			}
			// intValue drops the fraction, e.g. a price of 9.90 displays as 9.
			holder.price.setText(coupon.getPrice().intValue()+"");
			holder.desc.setText("(仅限"+coupon.getStyleSecondName()+")");
			// The selected row gets the up arrow and looks up goods by position; when none are
			// found, userResult replaces the order panel.
			if(selectedPosition == position){
				holder.userTipText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.enter_up, 0);
				Goods goods = activity.goodsById.get(position);
				holder.divider.setVisibility(View.VISIBLE);
				if(goods != null ){
					holder.orderCenterLayout.setVisibility(View.VISIBLE);
					holder.userResult.setVisibility(View.GONE);
					ImageLoader.getInstance().displayImage(activity.buildImageUrl(goods.getLogoUrl()), holder.orderIcon, imageOptions);
					holder.orderName.setText("商品："+goods.getName());
					// Count is always shown as 1 and the paid amount is the goods price as a
					// double, e.g. 12.50 shows as 12.5.
					holder.orderCount.setText("数量："+1);
					holder.orderPrice.setText("实付：¥"+goods.getPrice().doubleValue());
					// Tapping the icon opens goods detail unless the goods state is 0.
					holder.orderIcon.setOnClickListener(new GoodsClickListener(this, goods));
				}else{
					holder.orderCenterLayout.setVisibility(View.GONE);
					holder.userResult.setVisibility(View.VISIBLE);
				}
			}else{
				holder.userTipText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.enter_down, 0);
			}
			
			// Listeners are recreated on every bind so a recycled row carries the current state,
			// position and holder rather than those of the row it last showed.
			holder.layoutCoupon.setOnClickListener(new CouponUseClickListener(this, state));
			holder.userTipLayout.setOnClickListener(new ExpandClickListener(this, position, holder));
			
		}
		return convertView;
	}


}
