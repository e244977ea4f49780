/*
 * Confirms an order before payment. Orders and goods come from the launching intent, and the
 * distinct gift box and greeting card ids are collected from them. Service requests 4117 and 4118
 * are posted, and dispatchEvent turns them into a consignee fetch and an attached-items fetch; the
 * replies come back as UI messages that refresh the address and recompute the payable total. The
 * confirm tap needs a consignee with a positive id and a network connection before it shows the
 * pay-way dialog. onPayComplete then posts 4145, whose dispatch stamps and submits every order,
 * and a good reply opens the order list.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtelin.client.model.message.ConsigneeResp;
import com.ixtelin.client.model.message.ConsigneeRespBody;
import com.ixtelin.client.model.message.GoodsAttachedResp;
import com.ixtelin.client.model.message.GoodsAttachedRespBody;
import com.ixtelin.client.model.message.UpdataOrderResp;
import com.ixtelin.client.model.pojo.Consignee;
import com.ixtelin.client.model.pojo.Coupon;
import com.ixtelin.client.model.pojo.Giftbox;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.Greetingcard;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.OrderAdapter2;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.util.DialogUtils;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.MyListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 确认订单界面
 */
public class SettlementActivity extends PayActivity implements View.OnClickListener {

	private TextView nameView;
	private TextView phoneView;
	private TextView addressView;
	private TextView totalPriceView;
	private EditText noteInput;
	private MyListView orderList;
	private OrderAdapter2 orderAdapter;

	private ArrayList<Order> orders;
	private ArrayList<Goods> goodsList;

	/**
	 * Filled by handleCouponMessage, keyed by msg.arg1; each coupon here is subtracted once in
	 * requestAccountCheck.
	 */
	public HashMap<Integer, Coupon> couponMap;
	/**
	 * Shares couponMap's keys but holds the position sent in msg.arg2, not a count.
	 */
	public HashMap<Integer, Integer> couponCountMap;

	private List<Giftbox> giftboxes;
	private List<Greetingcard> greetingCards;

	private List<Integer> giftboxIds;
	private List<Integer> greetingCardIds;

	private Consignee consignee;

	/**
	 * Last payable amount computed by requestAccountCheck after coupons; it stays null until a
	 * non-empty order list has been priced.
	 */
	BigDecimal totalPrice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_settlement);

		setTitleWithBack(getString(R.string.sure_order), R.drawable.icon_back);

		// Must run before sendWxPayRequest, because the adapter built there reads the orders and
		// goodsList this call fills.
		checkAlipayAccount();

        sendWxPayRequest();
	}

	/**
	 * Expects the "order" extra to be present, because the loop dereferences the list. Zero ids
	 * mean no box or card, and contains keeps each id once: boxes 3, 0, 3 give [3].
	 */
	private void checkAlipayAccount() {
		Intent intent = getIntent();
		orders = (ArrayList<Order>) intent.getSerializableExtra("order");
		goodsList = (ArrayList<Goods>) intent.getSerializableExtra("goods");

		giftboxIds = new ArrayList<Integer>();
		greetingCardIds = new ArrayList<Integer>();

		for (Order order : orders) {
			int giftboxid = order.getGiftboxId();
			int greetingcardId = order.getGreetingcardId();
			if (giftboxid != 0 && !giftboxIds.contains(giftboxid)) {
				giftboxIds.add(giftboxid);
			}
			if (greetingcardId != 0 && !greetingCardIds.contains(greetingcardId)) {
				greetingCardIds.add(greetingcardId);
			}
		}

		initPayData();
		genNonceStr();
		// Posts 4118 only when at least one box or card id was found, so orders without them never
		// fetch attached items.
		currentTimestamp();
	}

	/**
	 * Binds the views, wraps orders and goodsList in the adapter, and prices the order at once.
	 * Box prices join the total only after the attached-items reply hands giftboxes to the
	 * adapter.
	 */
	private void sendWxPayRequest() {
		findViewById(R.id.layout_address).setOnClickListener(this);

		nameView = (TextView) findViewById(R.id.tv_name);
		phoneView = (TextView) findViewById(R.id.tv_number);
		addressView = (TextView) findViewById(R.id.tv_address);
		totalPriceView = (TextView) findViewById(R.id.tv_total_price);
		noteInput = (EditText) findViewById(R.id.edit_note);

		findViewById(R.id.tv_sure).setOnClickListener(this);

		orderList = (MyListView) findViewById(R.id.gv_custommer_works);
		orderAdapter = new OrderAdapter2(this, orders, goodsList);
		orderList.setAdapter(orderAdapter);

		requestAccountCheck();
	}

	private void genNonceStr() {
		ServiceRequest request = new ServiceRequest(4117);
		postEvent(request);
	}

	private void currentTimestamp() {
		if ((giftboxIds != null && giftboxIds.size() > 0) || (greetingCardIds != null && greetingCardIds.size() > 0)) {
			ServiceRequest request = new ServiceRequest(4118);
			postEvent(request);
		}
	}

	private void obtainGoodsAttached() {
		ServiceFactory.getGoodsAttachedService().asyncObtainGoodsAttached(giftboxIds, greetingCardIds, new GoodsAttachedCallBack2(this));
	}

	private void obtainConsignee() {
		ServiceFactory.getConsigneeService().asyncObtainConsignee(userId, new ConsigneeListCallBack(this));
	}

	@Override
	public void showCoupons(List<Coupon> coupons) {
		super.showCoupons(coupons);
		if (coupons != null && coupons.size() > 0) {
			orderAdapter.setCoupons(coupons);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.tv_sure:

			// A consignee with id 0 or below counts as no address and blocks payment, just as null
			// does.
			if (consignee != null && consignee.getId() > 0) {

				Boolean isConnet = YoumeApplication.getInstance().isEnabled();
				if (!isConnet) {
					System.out.println("net connect ????????????");
					ToastUtil.show(this, getString(R.string.toast_net_connect_fail));
				} else {
					DialogUtils.showPayWayDialog(this, new PayWayListener(this));
				}

			} else {
				ToastUtil.show(this, getString(R.string.toast_add_address));
			}

			break;
		// With no consignee the tap opens the add-address screen; otherwise it opens the address
		// list, passing the current id.
		case R.id.layout_address:
			if (consignee == null) {
				intent = new Intent(this, AddAddress.class);
				startActivity(intent);
			} else {
				intent = new Intent(this, AddressActivity.class);
				intent.putExtra("consignee_id", consignee.getId());
				startActivity(intent);
			}
			break;
		}
	}

	/**
	 * Recomputes the payable total. Only orders with userStatus 0 count, and each is priced as
	 * count × goods price + boxCount × box price, with goods looked up by list index and boxes by
	 * id. The price is stored on the order, and then every coupon in couponMap is subtracted.
	 * Example: 2 × 30 + 1 × 5 = 65, less a 10 coupon, gives 55, shown through doubleValue as 55.0.
	 * A null or empty order list returns early, leaving the field and text unchanged.
	 */
	public void requestAccountCheck() {
		Logger2.debug("handleTotalPriceChangeEvent mOrders = " + orders);
		if (orders == null || orders.size() <= 0) {
			return;
		}
		BigDecimal totalPrice = new BigDecimal(0);
		for (int index = 0; index < orders.size(); index++) {
			Order order = orders.get(index);
			if (order.getUserStatus() == 0) {
				BigDecimal orderPrice = new BigDecimal(0);
				Goods goods = orderAdapter.getGoods(index);

				if (goods != null) {
					BigDecimal goodsPrice = goods.getPrice();
					orderPrice = orderPrice.add(new BigDecimal(order.getCount()).multiply(goodsPrice));
				}

				// A missing box, when giftboxes have not arrived yet, adds nothing, so that part
				// of the price appears once the attached reply lands.
				if (order.getBoxCount() > 0) {
					Giftbox giftbox = orderAdapter.getGiftbox(order.getGiftboxId());
					if (giftbox != null) {
						BigDecimal giftboxPrice1 = giftbox.getPrice();
						orderPrice = orderPrice.add(new BigDecimal(order.getBoxCount()).multiply(giftboxPrice1));
					}
				}

				order.setTotalPrice(orderPrice);
				totalPrice = totalPrice.add(orderPrice);
			}
		}

		if (couponMap != null && couponMap.size() > 0) {
			for (Integer key : couponMap.keySet()) {
				Coupon coupon = couponMap.get(key);
				if (coupon != null) {
					totalPrice = totalPrice.subtract(coupon.getPrice());
				}
			}
		}

		this.totalPrice = totalPrice;
		totalPriceView.setText("实付款：¥" + totalPrice.doubleValue());
	}

	/**
	 * With no consignee the name line shows the add-address prompt and the other two lines are
	 * cleared.
	 */
	private void refreshAddressView() {
		if (consignee != null) {
			nameView.setText(consignee.getName());
			phoneView.setText(consignee.getPhone());
			addressView.setText(consignee.getArea() + consignee.getAddress());
		} else {
			nameView.setText(getString(R.string.add_address));
			phoneView.setText(null);
			addressView.setText(null);
		}
	}

	/**
	 * Sends the row's position along with its goods style id to the coupon page.
	 */
	public void openCouponPage(int position) {
		Intent intent = new Intent(this, GoodsSingleCoupons.class);
		intent.putExtra("style_second_id", orderAdapter.getGoodsStyleSecondId(position));
		intent.putExtra("position", position);
		startActivity(intent);
	}

	/**
	 * Every message also reaches super, so the base class still sees the codes handled here.
	 */
	@Override
	public boolean handleUiMessage(Message msg) {
		switch (msg.what) {
		case 286331159:
			consignee = (Consignee) msg.obj;
			refreshAddressView();
			break;
		case 554766673:
			onGoodsAttachedResult(msg);
			break;

		case 554766629:
			onConsigneeResult(msg);
			break;
		case 554766677:
			handleAlipayResult(msg);
			break;
		// Clears the chosen address, so the view goes back to the add-address prompt and payment
		// is blocked until a new one is chosen.
		case 554766695:
			consignee = null;
			refreshAddressView();
			break;
		case 554766697:
			handleCouponMessage(msg);
			break;
		}
		return super.handleUiMessage(msg);
	}

	/**
	 * Both maps are created together on first use. A later coupon with the same arg1 id replaces
	 * the earlier one, so each id is deducted at most once. The adapter is redrawn and the total
	 * recomputed.
	 */
	private void handleCouponMessage(Message msg) {
		if (couponMap == null) {
			couponMap = new HashMap<Integer, Coupon>();
			couponCountMap = new HashMap<Integer, Integer>();
		}
		Coupon coupon = (Coupon) msg.obj;
		int id = msg.arg1;
		int position = msg.arg2;
		couponMap.put(id, coupon);
		couponCountMap.put(id, position);
		orderAdapter.notifyDataSetChanged();
		requestAccountCheck();
	}

	/**
	 * Handles the order-update reply. A null reply or a bad status shows the failure toast and
	 * keeps the screen open. Success notifies the dispatcher, opens MyOrders and finishes this
	 * screen.
	 */
	private void handleAlipayResult(Message msg) {
		dismissLoading();

		UpdataOrderResp resp = (UpdataOrderResp) msg.obj;
		if (resp != null) {
			if (isStatusOk(resp.getBody())) {
				notifyPaySuccess();

				ToastUtil.show(this, getString(R.string.toast_pay_success));

				Intent intent = new Intent(SettlementActivity.this, MyOrders.class);
				startActivity(intent);
				finish();
			} else {
				ToastUtil.show(this, getString(R.string.toast_pay_fail));
			}
		} else {
			ToastUtil.show(this, getString(R.string.toast_pay_fail));
		}
	}

	/**
	 * Calls the dispatcher's callback directly on this thread with code 554766708, and is skipped
	 * when no callback is registered.
	 */
	private void notifyPaySuccess() {
		Message message = Message.obtain();
		message.what = 554766708;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(message);
		}
	}

	/**
	 * Only the first returned consignee is used, and only while none is chosen: AddressActivity's
	 * list replies carry the same code and reach this screen too. On failure the previous one is
	 * kept, and the view is still refreshed.
	 */
	private void onConsigneeResult(Message msg) {
		ConsigneeResp resp = (ConsigneeResp) msg.obj;
		if (resp != null) {
			ConsigneeRespBody body = resp.getBody();
			if (isStatusOk(body)) {
				List<Consignee> consignees = body.getConsignees();
				if (consignees != null && consignees.size() > 0 && consignee == null) {
					consignee = consignees.get(0);
				}
			}
		}
		refreshAddressView();
	}

	/**
	 * On a good status the boxes and cards go to the adapter so getGiftbox can resolve prices,
	 * then the total is recomputed. On failure the total keeps only goods prices.
	 */
	private void onGoodsAttachedResult(Message msg) {
		dismissLoading();
		GoodsAttachedResp attachedResp = (GoodsAttachedResp) msg.obj;
		if (attachedResp != null) {
			GoodsAttachedRespBody body = attachedResp.getBody();
			if (isStatusOk(body)) {
				giftboxes = body.getGiftboxs();
				greetingCards = body.getGreetingcards();
				orderAdapter.setGiftboxesAndGreetingcards(giftboxes, greetingCards);
				requestAccountCheck();
			}
		}
	}

	@Override
	public void onPayComplete(int payWay) {
		super.onPayComplete(payWay);
		requestPay(payWay);
	}

	/**
	 * Shows the loading message, then sends the pay way through event 4145 under the PAY_WAY key.
	 * dispatchEvent reads it back and submits.
	 */
	private void requestPay(int payWay) {
		showLoadingMessage(null);

		ServiceRequest request = new ServiceRequest(4145);
		request.put("PAY_WAY", payWay);
		postEvent(request);
	}

	/**
	 * consignee is non-null here because the pay dialog opens only after onClick checked it. Each
	 * order is taken out of the cart, set to state 6, and given the address, note, outTradeNo and
	 * pay way. These are the same Order objects the adapter shows.
	 */
	private void submitOrder(int payType) {
        for (Order order : orders) {
            order.setShoppingCart(false);
            order.setState(6);
            order.setConsigneeId(consignee.getId());
            order.setRemark(noteInput.getText().toString());
            order.setOrderno(outTradeNo);
            order.setPayWay(payType);
        }

		ServiceFactory.getUpdataOrderService().asyncObtainUpdataOrder(orders, new OrderAddCallBack(this));
	}

	@Override
	protected void dispatchEvent(ServiceRequest request) {
		super.dispatchEvent(request);
		switch (request.getType()) {
		case 4117:
			obtainConsignee();
			break;

		case 4118:
			obtainGoodsAttached();
			break;

		case 4145:
			int payWay = (Integer) request.get("PAY_WAY");
			submitOrder(payWay);
			break;
		}
	}
}
