/*
 * Binds each order on the settlement screen to a row showing its goods, an optional gift box, an
 * optional greeting card and a coupon area. Orders and goods are parallel lists matched by
 * position, while gift boxes, greeting cards and coupons are found by id. Each setter replaces its
 * data and calls notifyDataSetChanged. Coupon display reads the activity's couponMap and
 * couponCountMap, both keyed by style second id, and writes the chosen coupon id back into the
 * order. Row listeners send gift box checks and coupon taps back to the activity.
 */
package com.calrefen.online.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.Coupon;
import com.ixtelin.client.model.pojo.Giftbox;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.GoodsAttr;
import com.ixtelin.client.model.pojo.Greetingcard;
import com.ixtelin.client.model.pojo.Order;
import com.calrefen.online.R;
import com.calrefen.online.SettlementActivity;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderAdapter2 extends BaseAdapter {

	/**
	 * Package-visible so BoxCheckListener and OrderClickListener can reach the settlement screen's
	 * callbacks and coupon maps.
	 */
	SettlementActivity activity;

	private List<Giftbox> giftboxes;
	private List<Greetingcard> greetingcards;

	// 用户拥有的优惠券列表
	private List<Coupon> coupons;

	/**
	 * Parallel to orders: goodsList.get(i) is the goods for orders.get(i), which getView relies
	 * on.
	 */
	private ArrayList<Goods> goodsList;
	private ArrayList<Order> orders;

	private LayoutInflater inflater;

	private DisplayImageOptions imageOptions;

	public OrderAdapter2() {
		super();
	}

	public OrderAdapter2(SettlementActivity activity, ArrayList<Order> orders,
			ArrayList<Goods> goodsList) {
		this.activity = activity;

		this.orders = orders;
		this.goodsList = goodsList;

		inflater = LayoutInflater.from(activity);

		imageOptions = ImageOptionsFactory
				.createOptions(R.drawable.bg_blank);
	}

	public void setOrdersAndGoods(ArrayList<Order> orders,
			ArrayList<Goods> goodsList) {
		this.orders = orders;
		this.goodsList = goodsList;

		this.notifyDataSetChanged();
	}

	public void setGiftboxesAndGreetingcards(List<Giftbox> giftboxes,
			List<Greetingcard> greetingcards) {
		this.giftboxes = giftboxes;
		this.greetingcards = greetingcards;

		this.notifyDataSetChanged();
	}

	public void setCoupons(List<Coupon> coupons) {
		this.coupons = coupons;

		this.notifyDataSetChanged();
	}

	/**
	 * 通过styleid查找优惠券
	 */
	public Coupon findCoupon(int styleid) {
		if (coupons != null && coupons.size() > 0) {
			for (Coupon coupon : coupons) {
				// Returns the first coupon with a matching style second id and state 1; coupons in
				// any other state are skipped.
				if (coupon.getStyleSecondId() == styleid
						&& coupon.getState() == 1) {
					return coupon;// 找到了一个

				}
			}
		}

		return null;
	}

	@Override
	public int getCount() {
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int position) {
		return getOrder(position);
	}

	public Order getOrder(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return orders.get(position).getId();
	}

	public Giftbox getGiftbox(int giftboxid) {
		// An id of zero or below means no gift box and returns null without scanning.
		if (giftboxid <= 0) {
			return null;
		}

		if (giftboxes != null && giftboxes.size() > 0) {
			for (Giftbox giftbox : giftboxes) {
				if (giftboxid == giftbox.getId()) {
					return giftbox;
				}
			}
		}

		return null;
	}

	public Greetingcard getGreetingcard(int greetingcardid) {
		// An id of zero or below means no greeting card and returns null without scanning.
		if (greetingcardid <= 0) {
			return null;
		}

		if (greetingcards != null && greetingcards.size() > 0) {
			for (Greetingcard greetingcard : greetingcards) {
				if (greetingcardid == greetingcard.getId()) {
					return greetingcard;
				}
			}
		}

		return null;
	}

	public Goods getGoods(int position) {
		// Null when there is no goods list or the position is past its end, so getView skips the
		// goods fields for that row.
		return goodsList != null && goodsList.size() > position ? goodsList
				.get(position) : null;
	}

	public int getGoodsStyleSecondId(int position) {
		return goodsList != null && goodsList.size() > position ? goodsList
				.get(position).getStylesecond_id() : 0;
	}

	public int getGoodsId(int position) {
		return goodsList != null && goodsList.size() > position ? goodsList
				.get(position).getId() : 0;
	}

	/**
	 * Joins the names of the goods attributes whose ids the order lists, each followed by a space,
	 * in the order's id order; e.g. order attrs [5, 2] against goods attrs {2: "Red", 5: "Large"}
	 * give "Large Red ". Order ids with no matching goods attribute are dropped.
	 */
	public String buildAttrText(Order order, Goods goods) {
		StringBuffer sb = new StringBuffer();

		List<Integer> orderAttrs = order.getAttrs();
		if (orderAttrs != null && orderAttrs.size() > 0) {
			List<GoodsAttr> goodsAttrs = goods.getAttrs();
			if (goodsAttrs != null && goodsAttrs.size() > 0) {
				for (int orderAttrId : orderAttrs) {
					for (GoodsAttr goodsAttr : goodsAttrs) {
						if (goodsAttr != null) {
							if (orderAttrId == goodsAttr.getId()) {
								sb.append(goodsAttr.getAttr()).append(" ");
							}
						}
					}
				}
			}
		}

		return sb.toString();
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		OrderViewHolder holder;

		if (view == null) {

			holder = new OrderViewHolder();
			view = View.inflate(activity,
					R.layout.view_settlement_order_item, null);
			holder.goodsLayout = (LinearLayout) view
					.findViewById(R.id.layout_order_center_goods);
			holder.goodsIcon = (ImageView) view.findViewById(R.id.order_icon);
			holder.goodsName = (TextView) view.findViewById(R.id.order_name);
			holder.goodsType = (TextView) view.findViewById(R.id.order_type);
			holder.goodsCount = (TextView) view.findViewById(R.id.order_count);
			holder.goodsPrice = (TextView) view.findViewById(R.id.order_price);

			holder.giftboxLayout = (LinearLayout) view
					.findViewById(R.id.layout_order_center_giftbox);
			holder.giftboxIcon = (ImageView) view
					.findViewById(R.id.giftbox_icon);
			holder.giftboxName = (TextView) view
					.findViewById(R.id.giftbox_name);
			holder.giftboxPrice = (TextView) view
					.findViewById(R.id.giftbox_price);
			holder.acceptCheck = (CheckBox) view
					.findViewById(R.id.check_accept);
			holder.divider1 = view.findViewById(R.id.divide1);

			holder.giftcardLayout = (LinearLayout) view
					.findViewById(R.id.layout_order_center_giftcard);
			holder.giftcardIcon = (ImageView) view
					.findViewById(R.id.giftcard_icon);
			holder.divider2 = view.findViewById(R.id.divide2);

			holder.couponLayout = (RelativeLayout) view
					.findViewById(R.id.layout_coupon);
			holder.couponText = (TextView) view
					.findViewById(R.id.tv_coupon_des);
			view.setTag(holder);
		} else {
			holder = (OrderViewHolder) view.getTag();
		}

		Order order = getOrder(position);
		if (order != null) {

			// Each bind first hides the coupon area and resets its text, so a recycled row shows a
			// coupon only when the checks below open it.
			holder.couponLayout.setVisibility(View.GONE);
			holder.couponText.setText(R.string.coupon_more_user_count);

			int count = order.getCount();
			// For a count of zero or below, the goods fields and coupon area get no more than the
			// reset above.
			if (count > 0) {
				Goods goods = getGoods(position);
				if (goods != null) {
					ImageLoader.getInstance().displayImage(
							activity.buildImageUrl(goods.getLogoUrl()),
							holder.goodsIcon, imageOptions);
					holder.goodsName.setText("商品：" + goods.getName());
					holder.goodsCount.setText("数量：" + count);
					// The paid amount is the unit price times the count in BigDecimal, e.g. 12.50
					// × 3 = 37.50.
					holder.goodsPrice.setText("实付："
							+ goods.getPrice().multiply(new BigDecimal(count)));
					holder.goodsType.setText("款式：" + buildAttrText(order, goods));

					int styleSecondId = goods.getStylesecond_id();

					// 如果拥有此类型的优惠券，并且有可能使用
					Coupon coupon = findCoupon(styleSecondId);
					// A matching coupon with state 1 exists; whether and how the area shows
					// depends on what the activity holds for this style.
					if (coupon != null) {
						// No coupon choice recorded for any style yet, so the area shows with its
						// default text.
						if (activity.couponMap == null
								|| activity.couponMap.size() <= 0) {

							holder.couponLayout.setVisibility(View.VISIBLE);

						} else if (activity.couponMap
								.containsKey(styleSecondId)) {
							Coupon couponUsed = activity.couponMap
									.get(styleSecondId);
							if (couponUsed != null) {// 代表用户现在选了优惠券
								// couponCountMap gives the row the chosen coupon was applied to.
								// Only that row, among rows of the same style, shows the amount
								// and records the coupon id.
								int couponPosition = activity.couponCountMap
										.get(styleSecondId);
								// 当前行就是此商品选用了优惠券的那行
								if (couponPosition == position) {

									holder.couponLayout
											.setVisibility(View.VISIBLE);

									// The amount shown and the id the order records both come
									// from couponUsed.
									holder.couponText.setText("¥"
											+ couponUsed.getPrice().doubleValue());

									order.setCouponId(couponUsed.getId());
								}

							} else {// 用户现在选了不使用优惠券
								// A null map entry means no coupon was chosen for this style; the
								// order's coupon id is set to -1.
								holder.couponLayout.setVisibility(View.VISIBLE);
								order.setCouponId(-1);
							}

						} else {
							// Choices exist, but none for this style, so the area shows with its
							// default text.
							holder.couponLayout.setVisibility(View.VISIBLE);
						}
					}
				}
			}

			// The gift box section and its divider show together, and only when the order's gift
			// box id is found in giftboxes.
			Giftbox giftbox = getGiftbox(order.getGiftboxId());

			if (giftbox == null) {
				holder.giftboxLayout.setVisibility(View.GONE);
				holder.divider1.setVisibility(View.GONE);
			} else {
				holder.giftboxLayout.setVisibility(View.VISIBLE);
				holder.divider1.setVisibility(View.VISIBLE);

				List<String> giftboxPicPaths = giftbox.getPicPath();
				// Only the first picture path is used as the gift box icon.
				if (giftboxPicPaths != null && giftboxPicPaths.size() > 0) {
					ImageLoader.getInstance().displayImage(
							activity.buildImageUrl(giftboxPicPaths.get(0)),
							holder.giftboxIcon, imageOptions);
				}
				holder.giftboxPrice.setText(giftbox.getPrice().toString());

				// A new listener on each bind makes a recycled checkbox update this row's order
				// rather than an earlier one, and the box shows this order's choice.
				holder.acceptCheck.setChecked(order.getBoxCount() > 0);
				holder.acceptCheck
						.setOnCheckedChangeListener(new BoxCheckListener(this,
								order));
			}

			// The greeting card section and its divider follow the same rule as the gift box,
			// using the order's greeting card id.
			Greetingcard greetingcard = getGreetingcard(order
					.getGreetingcardId());

			if (greetingcard == null) {
				holder.giftcardLayout.setVisibility(View.GONE);
				holder.divider2.setVisibility(View.GONE);
			} else {
				holder.giftcardLayout.setVisibility(View.VISIBLE);
				holder.divider2.setVisibility(View.VISIBLE);

				List<String> greetingcardPicPaths = greetingcard.getPicPath();
				if (greetingcardPicPaths != null
						&& greetingcardPicPaths.size() > 0) {
					ImageLoader.getInstance().displayImage(
							activity.buildImageUrl(greetingcardPicPaths.get(0)),
							holder.giftcardIcon, imageOptions);
				}

			}

			// A coupon tap passes this row's position to the activity's coupon page.
			holder.couponLayout.setOnClickListener(new OrderClickListener(this,
					position));
		}

		return view;
	}

	/**
	 * Caches a row's view lookups; it is built once per inflated row and kept as that row's tag.
	 */
	public class OrderViewHolder {
		LinearLayout goodsLayout;
		ImageView goodsIcon;
		TextView goodsName;
		TextView goodsType;
		TextView goodsCount;
		TextView goodsPrice;
		LinearLayout giftboxLayout;
		ImageView giftboxIcon;
		TextView giftboxName;
		TextView giftboxPrice;
		CheckBox acceptCheck;

		LinearLayout giftcardLayout;
		ImageView giftcardIcon;

		RelativeLayout couponLayout;// the coupon
		TextView couponText;// the discount

		View divider1;
		View divider2;
	}

}
