/*
 * Binds a user's orders to list rows, pairing each Order with the Goods at the same index in a
 * parallel list and reusing rows through an OrderViewHolder tag. Row styling follows the order
 * state, and the row at expandedPosition shows courier tracking taken from courierInfos. Tracking
 * arrives asynchronously: queryCourier sends a GET whose CourierInfoCallback stores the parsed
 * result by position and calls notifyDataSetChanged, and the next getView pass draws it through
 * showLogistics. Deleting goes from deleteOrder's dialog through ReloadCallback to
 * dispatchMessage, which hands the message to the callback MessageDispatcher currently holds.
 */
package com.calrefen.online.adapter;

import android.os.Handler;
import android.os.Message;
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
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.GoodsAttr;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.MyOrders;
import com.calrefen.online.R;
import com.calrefen.online.data.CurierDataItem;
import com.calrefen.online.data.CurierInfo;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.DialogUtils;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class OrderAdapter extends BaseAdapter {

	/**
	 * Child views for one inflated row, stored as its tag and also handed to each
	 * CourierRowClickListener together with the position and order.
	 */
	public class OrderViewHolder {
		TextView orderNumber;
		TextView status;
		ImageView icon;
		TextView name;
		TextView type;
		TextView count;
		TextView price;
		TextView logistics;
		RelativeLayout completeAction;
		LinearLayout orderLayout;
		LinearLayout orderTopLayout;
		LinearLayout logisticsLayout;
		LinearLayout logisticsDesLayout;
		TextView logisticsTip;
		View divider1;
		View divider2;
		View divider3;
		TextView comment;
		TextView delete;
	}

	private LayoutInflater inflater;
	private DisplayImageOptions imageOptions;

	/**
	 * Leaves activity, inflater and both lists unset; getView needs activity and inflater, while
	 * getCount reports 0.
	 */
	public OrderAdapter() {

	}

	/**
	 * orders and goodsList must line up by index: getGoods(i) is the goods shown for
	 * orders.get(i).
	 */
	public OrderAdapter(MyOrders context, List<Order> orders,
			List<Goods> goodsList) {
		this.activity = context;
		this.orders = orders;
		this.goodsList = goodsList;
		inflater = LayoutInflater.from(activity);
		imageOptions = ImageOptionsFactory.createOptions(R.drawable.bg_blank);
	}

	private List<Order> orders;
	private List<Goods> goodsList;

	MyOrders activity;

	/**
	 * Replaces both lists together so they stay aligned by index. expandedPosition and the cached
	 * courierInfos, both keyed by position, are reset.
	 */
	public void setData(List<Order> orders, List<Goods> goodsList) {
		this.orders = orders;
		this.goodsList = goodsList;
		expandedPosition = -1;
		if (courierInfos != null) {
			courierInfos.clear();
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders == null ? 0 : orders.size();
	}

	public Order getOrder(int position) {
		return orders.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getOrder(position);
	}

	@Override
	public long getItemId(int position) {
		return orders.get(position).getId();
	}

	/**
	 * Position of the row whose logistics panel is open, or -1 for none.
	 */
	int expandedPosition = -1;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder;
		if (convertView == null) {
			holder = new OrderViewHolder();
			convertView = View
					.inflate(activity, R.layout.view_my_order_item, null);
			holder.orderNumber = (TextView) convertView
					.findViewById(R.id.order_number);
			holder.status = (TextView) convertView
					.findViewById(R.id.order_status);
			holder.icon = (ImageView) convertView.findViewById(R.id.order_icon);
			holder.name = (TextView) convertView.findViewById(R.id.order_name);
			holder.type = (TextView) convertView.findViewById(R.id.order_type);
			holder.count = (TextView) convertView
					.findViewById(R.id.order_count);
			holder.price = (TextView) convertView
					.findViewById(R.id.order_price);
			holder.logistics = (TextView) convertView
					.findViewById(R.id.order_logistics);
			holder.completeAction = (RelativeLayout) convertView
					.findViewById(R.id.layout_complete_action);
			holder.orderLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_order);
			holder.orderTopLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_order_top);
			holder.logisticsDesLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_logistics_des);
			holder.logisticsLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_logistics);
			holder.logisticsTip = (TextView) convertView
					.findViewById(R.id.tv_logistics_tip);
			
			holder.divider1 = convertView.findViewById(R.id.divide);
			holder.divider2 = convertView.findViewById(R.id.divide2);
			holder.divider3 = convertView.findViewById(R.id.divide4);
			holder.comment = (TextView) convertView
					.findViewById(R.id.tv_comment);
			holder.delete = (TextView) convertView.findViewById(R.id.tv_del);

			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		Order order = getOrder(position);
		if (order != null) {
			// States 4 and 5 get the grey style and the action bar. States 3, 2 and 6 get the red
			// frame with order_state_for_receive, order_state_for_send and order_state_doing. Any
			// other value shows order_state_unknow.
			int state = order.getState();
			if (state == 4 || state == 5) {
				holder.orderLayout.setBackgroundResource(R.drawable.bg_grey_square);
				holder.orderTopLayout.setBackgroundColor(activity.getResources().getColor(R.color.divide_color));
				holder.divider2.setBackgroundColor(activity.getResources().getColor(R.color.divide_color));
				holder.divider1.setBackgroundColor(activity.getResources().getColor(R.color.divide_color));
				
				holder.completeAction.setVisibility(View.VISIBLE);
				// Cancelled orders hide the logistics button, its divider and the comment action;
				// completed orders show all three.
				if(state == 5){//取消
					holder.divider3.setVisibility(View.GONE);
					holder.logistics.setVisibility(View.GONE);
					holder.status.setText(R.string.order_state_cancel);
					holder.comment.setVisibility(View.GONE);
				}else{//完成
					holder.divider3.setVisibility(View.VISIBLE);
					holder.logistics.setVisibility(View.VISIBLE);
					holder.status.setText(R.string.order_state_complete);
					holder.comment.setVisibility(View.VISIBLE);
				}
			} else {
				holder.orderLayout.setBackgroundResource(R.drawable.white_solid_with_red_frame);
				holder.orderTopLayout.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
				holder.divider2.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
				holder.divider1.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
				holder.completeAction.setVisibility(View.GONE);
				holder.divider3.setVisibility(View.GONE);
				// Among the other states, only state 3 shows the logistics button.
				if (state == 3) {
					holder.logistics.setVisibility(View.VISIBLE);
					holder.status.setText(R.string.order_state_for_receive);
				} else if (state == 2) {
					holder.logistics.setVisibility(View.GONE);
					holder.status.setText(R.string.order_state_for_send);
				} else if (state == 6) {
					holder.logistics.setVisibility(View.GONE);
					holder.status.setText(R.string.order_state_doing);
				} else {
					holder.logistics.setVisibility(View.GONE);
					holder.status.setText(R.string.order_state_unknow);
				}

			}
			holder.orderNumber.setText("订单编号："+order.getOrderno());
			int count = order.getCount();
			// getGoods returns null past the end of goodsList, so if that list is shorter than
			// orders, the trailing rows show no goods.
			Goods goods = getGoods(position);
			// The goods fields are set only when count is above 0 and goods exist. Otherwise the
			// views are cleared.
			if(count > 0 && goods != null){
				ImageLoader.getInstance().displayImage(activity.buildImageUrl(goods.getLogoUrl()), holder.icon, imageOptions);
				holder.name.setText("商品："+goods.getName());
				holder.count.setText("数量：" + count);
				// BigDecimal multiply keeps the price's scale, e.g. 19.90 times 3 gives 59.70.
				holder.price.setText("实付：¥" + (goods.getPrice().multiply(new BigDecimal(count))));
				holder.type.setText("款式：" + getAttrText(order, goods));
			} else {
				// Cancelling the pending load stops a late image meant for a recycled row's
				// earlier order from landing in this row.
				ImageLoader.getInstance().cancelDisplayTask(holder.icon);
				holder.icon.setImageResource(R.drawable.bg_blank);
				holder.name.setText("");
				holder.count.setText("");
				holder.price.setText("");
				holder.type.setText("");
			}
			holder.delete.setOnClickListener(new DeleteClickListener(this, position));
			holder.comment.setOnClickListener(new CommentClickListener(this, goods));
			// The expanded row redraws its tracking from the cache on every bind, which is how a
			// CourierInfoCallback's notifyDataSetChanged makes new data appear.
			if (expandedPosition == position) {
				holder.logisticsLayout.setVisibility(View.VISIBLE);
				holder.logistics.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.enter_up, 0);
				showLogistics(holder, position);
			} else {
				holder.logisticsLayout.setVisibility(View.GONE);
				holder.logistics.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.enter_down, 0);

			}
			// Rebuilt on every bind with the current position, holder and order so a recycled row
			// does not act on the previous row's data.
			holder.logistics.setOnClickListener(new CourierRowClickListener(this, position, holder, order));
			
		}
		return convertView;
	}
	
	
	/**
	 * Matches the order's selected attribute ids against the goods' attributes in the order's id
	 * order, e.g. ids [2] with attribute 2 "Blue" gives "Blue ". Returns an empty string if either
	 * list is null or empty.
	 */
	private String getAttrText(Order order,Goods goods){
		StringBuffer buffer = new StringBuffer();
		List<Integer> integers = order.getAttrs();
		if(integers != null && integers.size() > 0){
			List<GoodsAttr> attrs = goods.getAttrs();
			if(attrs != null && attrs.size() > 0){
				for(int gAttrNum : integers){
					for(GoodsAttr attr : attrs){
						if(attr != null && gAttrNum == attr.getId()){
							buffer.append(attr.getAttr()+" ");
						}
					}
				}
			}
		}
		return buffer.toString();
	}
	
	/**
	 * Only shows the confirmation dialog; nothing else happens until the user confirms and
	 * ReloadCallback forwards the position through dispatchMessage.
	 */
	final void deleteOrder(final int position) {
		DialogUtils.showDeleteOrderDialog(activity, new ReloadCallback(this, position));
	}

	/**
	 * Uses a pooled Message with the code in what and the row position in arg1. The dispatcher's
	 * current callback handles it synchronously on the calling thread; with no callback
	 * registered, the message is dropped.
	 */
	void dispatchMessage(int what, int position) {
		Message msg = Message.obtain();
		msg.what = what;
		msg.arg1 = position;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}

	}


	/**
	 * Null until the first successful tracking response creates it.
	 */
	HashMap<Integer, CurierInfo> courierInfos;

	public int getOrderId(int position) {
		if (orders != null && orders.size() > position) {
			return orders.get(position).getId();
		}
		return 0;
	}

	/**
	 * Null for a null goods list or a position at or past its end, which getView renders as an
	 * empty goods area.
	 */
	public Goods getGoods(int position) {
		if (goodsList != null && goodsList.size() > position) {
			return goodsList.get(position);
		}
		return null;
	}

	/**
	 * 获取快递信息
	 * 
	 * @param company
	 * @param number
	 * @param position
	 */
	final void queryCourier(String company, String number, int position) {
		// Each query uses a new HttpUtils and runs asynchronously; the result reaches a
		// CourierInfoCallback bound to this position.
		com.lidroid.xutils.HttpUtils httpUtils = new com.lidroid.xutils.HttpUtils();
		// The query is plain string concatenation onto SystemInfo.KUAIDI100_URL, e.g. company abc
		// and number 123 append type=abc&postid=123.
		String URL = SystemInfo.KUAIDI100_URL + "type=" + company + "&postid="
				+ number;
		Logger2.debug("getCourierInfo url = " + URL);
		httpUtils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, URL, null, new CourierInfoCallback(this, position));
	}

	private void showLogistics(OrderViewHolder holder, int position) {
		// Clears the timeline first, because the same row is rebound many times and would
		// otherwise accumulate duplicate entries.
		holder.logisticsDesLayout.removeAllViews();
		if (courierInfos != null) {
			CurierInfo curierInfo = courierInfos.get(position);
			if (curierInfo != null) {
				// Status "200" lists the tracking steps; any other status hides the list and shows
				// the response message in the tip.
				if(curierInfo.getStatus().equals("200")){
					holder.logisticsTip.setVisibility(View.GONE);
					holder.logisticsDesLayout.setVisibility(View.VISIBLE);
					List<CurierDataItem> data = curierInfo.getData();
					if (data != null && data.size() > 0) {
						for (int i = 0; i < data.size(); i++) {
							View layout = inflater.inflate(R.layout.view_logistics_item, null);
							View line1 = layout.findViewById(R.id.line1);
							View line2 = layout.findViewById(R.id.line2);
							TextView greyDot = (TextView) layout.findViewById(R.id.tv_grey_dot);
							TextView locationDes = (TextView) layout.findViewById(R.id.tv_location_des);
							TextView timeText = (TextView) layout.findViewById(R.id.tv_time);
							View line3 = layout.findViewById(R.id.line3);
							// The first entry gets the red dot and no line above, and the last
							// hides the lines below it, so with 3 entries the timeline runs from
							// entry 0 to entry 2 with no line past either end.
							if(i == 0){
								line1.setVisibility(View.INVISIBLE);
								greyDot.setBackgroundResource(R.drawable.red_round);
							}else{
								line1.setVisibility(View.VISIBLE);
								greyDot.setBackgroundResource(R.drawable.round_grey);
							}
							if(i == data.size()-1){
								line2.setVisibility(View.INVISIBLE);
								line3.setVisibility(View.INVISIBLE);
							}else{
								line2.setVisibility(View.VISIBLE);
								line3.setVisibility(View.VISIBLE);
							}
							CurierDataItem cItem = data.get(i);
							locationDes.setText(cItem.getContext());
							timeText.setText(cItem.getTime());
							holder.logisticsDesLayout.addView(layout);
						}
					}
				}else{
					holder.logisticsTip.setVisibility(View.VISIBLE);
					holder.logisticsDesLayout.setVisibility(View.GONE);
					holder.logisticsTip.setText(curierInfo.getMessage());
				}

			}
		}
	}

}
