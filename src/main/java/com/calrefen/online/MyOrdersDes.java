/*
 * Shows one order's details from the Order and Goods objects passed in the intent, then fills in
 * the gift-box, greeting-card and recipient sections from two asynchronous requests. onCreate runs
 * loadIntentData first, which reads the extras, collects attachment ids and sends the requests.
 * initViews then binds the views, sets the status-dependent controls and prints the goods line.
 * Replies arrive through handleMessage: the attachment reply feeds showAttachments, and the
 * consignee reply fills the recipient fields. Courier tracking is fetched over HTTP only when the
 * logistics row is expanded, and showLogistics draws it from the curierInfo field.
 */
package com.calrefen.online;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.client.model.message.ConsigneeSingleResp;
import com.ixtelin.client.model.message.ConsigneeSingleRespBody;
import com.ixtelin.client.model.message.GoodsAttachedResp;
import com.ixtelin.client.model.message.GoodsAttachedRespBody;
import com.ixtelin.client.model.pojo.Consignee;
import com.ixtelin.client.model.pojo.Giftbox;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.GoodsAttr;
import com.ixtelin.client.model.pojo.Greetingcard;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.service.impl.ServiceFactory;
import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.data.CurierDataItem;
import com.calrefen.online.data.CurierInfo;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.DateUtil;
import com.calrefen.online.util.DialogUtils;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MyOrdersDes extends BaseActivity implements View.OnClickListener,
AdapterView.OnItemClickListener {

	private TextView commentView;
	private TextView paymentTimeView;
	private TextView paymentTypeView;

	private TextView logisticsView;
	private LinearLayout logisticsLayout;
	private LinearLayout logisticsDetailLayout;
	private TextView logisticsTipView;
	/**
	 * Read by onClick and showLogistics; a status of "200" marks a result that can be drawn as
	 * rows.
	 */
	CurierInfo curierInfo;

	private Order order;
	private Goods goods;
	private List<Giftbox> giftboxes;
	private List<Greetingcard> greetingcards;
	
	/**
	 * Each holds at most one id and stays null when the order has no gift box or card;
	 * loadGoodsAttached sends a request only if either list is non-empty.
	 */
	private List<Integer> giftboxIds;
	private List<Integer> cardIds;

	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

	private TextView orderNumberView;
	private TextView statusView;
	private LinearLayout goodsLayout;
	private ImageView orderIconView;
	private TextView orderNameView;
	private TextView orderTypeView;
	private TextView orderCountView;
	private TextView orderPriceView;
	private View divider2;
	private View divider3;
	private LinearLayout giftboxLayout;
	private ImageView giftboxIconView;
	private TextView giftboxNameView;
	private TextView giftboxPriceView;

	private LinearLayout giftcardLayout;
	private ImageView giftcardIconView;
	private TextView giftcardInfoView;
	private TextView recipientNameView;
	private TextView recipientMobileView;
	private TextView recipientAddressView;

	private TextView contactView;
	private TextView deleteView;

	/**
	 * Flipped by each tap on the logistics row; true means the tracking panel is open.
	 */
	private boolean logisticsExpanded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_des);
		setTitleWithBack(getString(R.string.user_orders_des), R.drawable.icon_back);
		// loadIntentData must run before initViews, which reads order and goods; it also starts
		// the attachment and consignee requests.
		loadIntentData();
		initViews();
	}

	private void initViews() {
		orderNameView = (TextView) findViewById(R.id.order_name);
		orderNumberView = (TextView) findViewById(R.id.order_number);
		statusView = (TextView) findViewById(R.id.order_status);
		goodsLayout = (LinearLayout) findViewById(R.id.layout_order_center_goods);
		orderIconView = (ImageView) findViewById(R.id.order_icon);
		orderTypeView = (TextView) findViewById(R.id.order_type);
		orderCountView = (TextView) findViewById(R.id.order_count);
		orderPriceView = (TextView) findViewById(R.id.order_price);
		giftboxLayout = (LinearLayout) findViewById(R.id.layout_order_center_giftbox);
		giftboxIconView = (ImageView) findViewById(R.id.giftbox_icon);
		giftboxNameView = (TextView) findViewById(R.id.giftbox_name);
		giftboxPriceView = (TextView) findViewById(R.id.giftbox_price);
		giftcardLayout = (LinearLayout) findViewById(R.id.layout_order_center_giftcard);
		giftcardIconView = (ImageView) findViewById(R.id.giftcard_icon);
		giftcardInfoView = (TextView) findViewById(R.id.giftcard_info);
		giftcardInfoView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		divider2 = findViewById(R.id.divide2);
		divider3 = findViewById(R.id.divide3);
		recipientNameView = (TextView) findViewById(R.id.recipient_name);
		recipientMobileView = (TextView) findViewById(R.id.recipient_mobile);
		recipientAddressView = (TextView) findViewById(R.id.recipient_adress);
		contactView = (TextView) findViewById(R.id.tv_contact);
		deleteView = (TextView) findViewById(R.id.tv_del);
		commentView = (TextView) findViewById(R.id.tv_comment);
		paymentTimeView = (TextView) findViewById(R.id.payment_time);
		logisticsView = (TextView) findViewById(R.id.order_logistics);
		logisticsDetailLayout = (LinearLayout) findViewById(R.id.layout_logistics_des);
		logisticsLayout = (LinearLayout) findViewById(R.id.layout_logistics);
		logisticsTipView = (TextView) findViewById(R.id.tv_logistics_tip);
		paymentTypeView = (TextView) findViewById(R.id.payment_type_online);

		contactView.setOnClickListener(this);
		deleteView.setOnClickListener(this);
		commentView.setOnClickListener(this);
		goodsLayout.setOnClickListener(this);
		logisticsView.setOnClickListener(this);
		// The gift box and card sections start hidden, and showAttachments reveals them only after
		// the attachment response.
		giftboxLayout.setVisibility(View.GONE);
		giftcardLayout.setVisibility(View.GONE);
		divider2.setVisibility(View.GONE);
		divider3.setVisibility(View.GONE);

		orderNumberView
		.setText("\u8ba2\u5355\u7f16\u53f7\uff1a" + order.getOrderno());
		// The state sets the status text, whether the logistics row shows, and which of delete and
		// comment are enabled. State 4 shows logistics and enables both, and 3 shows logistics
		// with both disabled. States 5 and 6 enable only delete, while 2 and any other value hide
		// logistics and disable both.
		int state = order.getState();
		// 按订单状态设置状态文字、物流入口和按钮
		if (state == 4) {
			statusView.setText(R.string.order_state_complete);
			logisticsView.setVisibility(View.VISIBLE);
			updateButtons(true, true);
		} else if (state == 3) {
			statusView.setText(R.string.order_state_for_receive);
			logisticsView.setVisibility(View.VISIBLE);
			updateButtons(false, false);
		} else if (state == 2) {
			statusView.setText(R.string.order_state_for_send);
			logisticsView.setVisibility(View.GONE);
			updateButtons(false, false);
		}else if (state == 5) {
			statusView.setText(R.string.order_state_cancel);
			logisticsView.setVisibility(View.GONE);
			updateButtons(true, false);
		}else if (state == 6) {
			statusView.setText(R.string.order_state_doing);
			logisticsView.setVisibility(View.GONE);
			updateButtons(true, false);
		}else {
			statusView.setText(R.string.order_state_unknow);
			logisticsView.setVisibility(View.GONE);
			updateButtons(false, false);
		}
		paymentTimeView.setText(DateUtil.formatDate(order.getCreatetime()));
		// Pay way 2 selects pay_way_wx, and every other value falls through to pay_way_alipay.
		if (order.getPayWay() == 2) {
			paymentTypeView.setText(R.string.pay_way_wx);
		}else {
			paymentTypeView.setText(R.string.pay_way_alipay);
		}

		showGoodsInfo();
	}

	/**
	 * Sets enabled and clickable together and swaps text colour and background, so a disabled
	 * button both ignores taps and looks grey.
	 */
	private void updateButtons(boolean isEnableDel, boolean isEnableComment) {
		deleteView.setEnabled(isEnableDel);
		commentView.setEnabled(isEnableComment);
		deleteView.setClickable(isEnableDel);
		commentView.setClickable(isEnableComment);
		if (isEnableDel) {
			deleteView.setTextColor(getResources().getColor(R.color.gray));
			deleteView.setBackgroundResource(R.drawable.white_solid_with_gray_frame);
		}else {
			deleteView.setTextColor(getResources().getColor(R.color.light_gray));
			deleteView.setBackgroundResource(R.drawable.bg_grey_square);
		}
		if (isEnableComment) {
			commentView.setTextColor(getResources().getColor(R.color.gray));
			commentView.setBackgroundResource(R.drawable.white_solid_with_gray_frame);
		}else {
			commentView.setTextColor(getResources().getColor(R.color.light_gray));
			commentView.setBackgroundResource(R.drawable.bg_grey_square);
		}
	}

	/**
	 * Uses only the first gift box and the first card; a null list, an empty list or a null first
	 * entry hides that section and its divider. The gift box shows its first picture and its
	 * price, while the card shows only its first picture.
	 */
	private void showAttachments() {

		// 管理giftboxes数据
		if (giftboxes != null && giftboxes.size() > 0) {
			Giftbox giftbox = giftboxes.get(0);
			if (giftbox == null) {
				giftboxLayout.setVisibility(View.GONE);
				divider2.setVisibility(View.GONE);
			} else {
				giftboxLayout.setVisibility(View.VISIBLE);
				divider2.setVisibility(View.VISIBLE);
				List<String> picPath = giftbox.getPicPath();
				if (picPath != null && picPath.size() > 0) {
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
							buildImageUrl(picPath.get(0)),
							giftboxIconView, displayOptions);
				}
				giftboxPriceView.setText(giftbox.getPrice().toString());
			}
		} else {
			giftboxLayout.setVisibility(View.GONE);
			divider2.setVisibility(View.GONE);
		}
		if (greetingcards != null && greetingcards.size() > 0) {
			Greetingcard greetingcard = greetingcards.get(0);
			if (greetingcard == null) {
				giftcardLayout.setVisibility(View.GONE);
				divider3.setVisibility(View.GONE);
			} else {
				giftcardLayout.setVisibility(View.VISIBLE);
				divider3.setVisibility(View.VISIBLE);
				List<String> picPath = greetingcard.getPicPath();
				if (picPath != null && picPath.size() > 0) {
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
							buildImageUrl(picPath.get(0)),
							giftcardIconView, displayOptions);
				}
			}
		} else {
			giftcardLayout.setVisibility(View.GONE);
			divider3.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示订单中的商品信息
	 */
	private void showGoodsInfo() {
		// With a non-positive count or no goods, the goods section keeps its layout defaults. The
		// paid amount is the unit price times the count; for example, 12.50 times 3 gives 37.50,
		// because BigDecimal multiplication adds the scales.
		int count = order.getCount();
		if (count <= 0 || goods == null) {
			return;
		}
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(buildImageUrl(goods.getLogoUrl()),
				orderIconView, displayOptions);
		orderNameView.setText("\u5546\u54c1\uff1a" + goods.getName());
		orderCountView.setText("\u6570\u91cf\uff1a" + count);
		orderPriceView.setText("\u5b9e\u4ed8\uff1a"
				+ goods.getPrice().multiply(new BigDecimal(count)));
		orderTypeView.setText("\u6b3e\u5f0f\uff1a"
				+ buildPaymentText(order, goods));
	}

	/**
	 * 加载前一个页面的数据
	 */
	private void loadIntentData() {
		Intent intent = getIntent();
		// Without an order, nothing else is loaded, and displayOptions, goods and both id lists
		// stay null.
		order = (Order) intent.getSerializableExtra("order");
		if (order == null) {
			return;
		}
		displayOptions = ImageOptionsFactory.createOptions(R.drawable.bg_blank);
		goods = (Goods) intent.getSerializableExtra("goods");
		

		// An id is collected only when its count is positive and the id is nonzero, so boxCount 2
		// with giftboxId 0 asks for no gift box.
		if (order.getBoxCount() > 0 && order.getGiftboxId() != 0) {
			giftboxIds = new ArrayList<Integer>();
			giftboxIds.add(order.getGiftboxId());
		}
		if (order.getCardCount() > 0 && order.getGreetingcardId() != 0) {
			cardIds = new ArrayList<Integer>();
			cardIds.add(order.getGreetingcardId());
		}

		loadGoodsAttached();

		loadConsignee();
	}

	/**
	 * 加载配送信息数据
	 */
	private void loadConsignee() {
		// Unlike the attachment request, this one is always sent once an order is present; its
		// reply is handled by handleConsigneeResponse.
		ServiceFactory.getConsigneeSingleService().asyncObtainConsigneeSingle(
				order.getConsigneeId(), new ConsigneeCallBack(this));
	}

	/**
	 * 加载礼盒贺卡数据
	 */
	private void loadGoodsAttached() {
		if ((giftboxIds != null && giftboxIds.size() > 0) 
				|| (cardIds != null && cardIds.size() > 0)) {
			// The loading indicator is shown only when this request is sent, and both reply
			// handlers dismiss it.
			showLoadingMessage(null);
			ServiceFactory.getGoodsAttachedService().asyncObtainGoodsAttached(
					giftboxIds, cardIds, new GoodsAttachedCallBack(this));
		}
	}

	private String buildPaymentText(Order order, Goods goods) {
		// Walks the order's attribute ids in their own order and appends the text of each goods
		// attribute whose id matches, followed by a space. For ids [7, 3] with goods attributes 3
		// "Red" and 7 "Large", the result is "Large Red ". A repeated id is appended again, and no
		// match gives an empty string.
		StringBuffer paymentText = new StringBuffer();
		List<Integer> attrs = order.getAttrs();
		if (attrs != null && attrs.size() > 0) {
			List<GoodsAttr> goodsAttrs = goods.getAttrs();
			if (goodsAttrs != null && goodsAttrs.size() > 0) {
				for (int attr : attrs) {
					for (GoodsAttr goodsAttr : goodsAttrs) {
						if (goodsAttr != null && attr == goodsAttr.getId()) {
							paymentText.append(goodsAttr.getAttr() + " ");
						}
					}
				}
			}
		}
		return paymentText.toString();
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// 礼盒贺卡数据返回
		case 554766673:
			handleAttachedResponse(msg);
			break;
		// 配送信息返回
		case 554766678:
			handleConsigneeResponse(msg);
			break;
		default:
			break;
		}
		// Every message also reaches the base class after the switch.
		return super.handleMessage(msg);
	}

	private void handleConsigneeResponse(Message msg) {
		// Both reply handlers dismiss the loading indicator, so the first reply to arrive hides
		// it.
		dismissLoading();
		
		ConsigneeSingleResp response = (ConsigneeSingleResp) msg.obj;
		if (response != null) {
			ConsigneeSingleRespBody respBody = response.getBody();
			if (isStatusOk(respBody)) {
				Consignee consignee = respBody.getConsignee();
				if (consignee != null) {
					recipientNameView.setText(consignee.getName());
					recipientMobileView.setText(consignee.getPhone());
					// Area and address are joined with no separator.
					recipientAddressView.setText(consignee.getArea()
							+ consignee.getAddress());
					return;
				}		
			}
		}
		// A null response, a bad status or a missing consignee all put the address_wrong text in
		// the name field and leave the phone and address unchanged.
		recipientNameView.setText(getString(R.string.address_wrong));
		
	}

	private void handleAttachedResponse(Message msg) {
		dismissLoading();
		
		GoodsAttachedResp response = (GoodsAttachedResp) msg.obj;
		if (response != null) {
			GoodsAttachedRespBody respBody = response.getBody();
			if (isStatusOk(respBody)) {
				this.giftboxes = respBody.getGiftboxs();
				this.greetingcards = respBody.getGreetingcards();
				// Sections are rebuilt only on a successful response; otherwise they stay hidden
				// as set in initViews.
				showAttachments();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.layout_order_center_goods:
			// 判断一下是否删除
			if (goods != null && goods.getState() != 0) {			
				intent = new Intent(MyOrdersDes.this, GoodsDetail.class);
				intent.putExtra("goods_id", goods.getId());
				startActivity(intent);
			}else {
				ToastUtil.show(this, getString(R.string.toast_goods_had_del));
			}
			break;
		case R.id.order_logistics:
			// Collapsing hides the panel and shows the down arrow. Expanding shows the up arrow
			// and either redraws a stored result with status "200" or sends a new query, so a
			// missing or failed result is queried again on every expand.
			logisticsExpanded = !logisticsExpanded;
			if (!logisticsExpanded) {
				logisticsLayout.setVisibility(View.GONE);
				logisticsView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.enter_down, 0);
			} else {
				logisticsLayout.setVisibility(View.VISIBLE);
				logisticsView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.enter_up, 0);

				if (curierInfo != null
						&& curierInfo.getStatus().equals("200")) {
					showLogistics();
				} else {
					queryLogistics(order.getDeliveryCode(), order.getDeliveryNo());
				}
			}
			break;
		case R.id.tv_comment:
			intent = new Intent(this, CommunityGoodsDetail.class);
			// This button only responds when updateButtons enabled it, which initViews does for
			// state 4.
			intent.putExtra("goods_id", goods.getId());
			startActivity(intent);
			break;
		case R.id.tv_del:
			// The confirmation result is passed to MyOrdersDesListener, which is built with this
			// activity.
			DialogUtils.showDeleteOrderDialog(this , new MyOrdersDesListener(this));
			break;
		case R.id.tv_contact:
			DialogUtils.showContactDialog(this ,this);
			break;	
		default:
			break;
		}
	}

	/**
	 * 显示物流信息
	 */
	final void showLogistics() {
		// Old rows are removed first so that repeated calls do not stack duplicates; a null result
		// leaves the panel empty.
		logisticsDetailLayout.removeAllViews();
		if (curierInfo == null) {
			return;
		}
		if (curierInfo.getStatus().equals("200")) {
			logisticsTipView.setVisibility(View.GONE);
			logisticsDetailLayout.setVisibility(View.VISIBLE);
			List<CurierDataItem> data = curierInfo.getData();
			if (data != null && data.size() > 0) {
				// Each tracking entry becomes one inflated row. The first row hides its upper line
				// and gets the red dot, and the last row hides both lower lines. A single entry
				// gets both treatments, so connecting lines appear only between entries.
				for (int i = 0; i < data.size(); i++) {
					View view = LayoutInflater.from(MyOrdersDes.this).inflate(
							R.layout.view_logistics_item, null);
					View line1 = view.findViewById(R.id.line1);
					View line2 = view.findViewById(R.id.line2);
					TextView tv_grey_dot = (TextView) view
							.findViewById(R.id.tv_grey_dot);
					TextView tv_location_des = (TextView) view
							.findViewById(R.id.tv_location_des);
					TextView tv_time = (TextView) view
							.findViewById(R.id.tv_time);
					View line3 = view.findViewById(R.id.line3);

					// 第一项
					if (i == 0) {
						line1.setVisibility(View.INVISIBLE);
						tv_grey_dot.setBackgroundResource(R.drawable.red_round);
					} else {
						line1.setVisibility(View.VISIBLE);
						tv_grey_dot.setBackgroundResource(R.drawable.round_grey);
					}

					// 绘制最后一项
					if (i == data.size() - 1) {
						line2.setVisibility(View.INVISIBLE);
						line3.setVisibility(View.INVISIBLE);
					} else {
						line2.setVisibility(View.VISIBLE);
						line3.setVisibility(View.VISIBLE);
					}

					CurierDataItem item = data.get(i);

					tv_location_des.setText(item.getContext());
					tv_time.setText(item.getTime());

					logisticsDetailLayout.addView(view);
				}
			}
		} else {
			// A status other than "200" shows the result's message in place of the rows.
			logisticsTipView.setVisibility(View.VISIBLE);
			logisticsDetailLayout.setVisibility(View.GONE);
			logisticsTipView.setText(curierInfo.getMessage());
		}

	}

	/**
	 * 查询物流信息
	 * 
	 * @param companyId
	 * @param orderNumber
	 */
	private void queryLogistics(String companyId, String orderNumber) {
		// Builds a GET URL by appending type and postid to SystemInfo.KUAIDI100_URL and logs it at
		// debug level; the reply is handled by CourierInfoCallback.
		com.lidroid.xutils.HttpUtils finalHttp = new com.lidroid.xutils.HttpUtils();
		String url = SystemInfo.KUAIDI100_URL + "type=" + companyId + "&postid="
				+ orderNumber;
		Logger2.debug("getCourierInfo url = " + url);
		finalHttp.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET,
				url, null, new CourierInfoCallback(this));
	}

}
