/*
 * Drives the cart, checkout and coupon screens through the user's taps and checks both what the
 * screens show and what service calls then read back from the server side. Each test seeds a cart
 * locally or on the server, opens a screen, and moves on through the intents that follow and
 * nextStarted pick up. The network helper turns connectivity off and on for the checkout failure
 * case. PaySdk's static fields carry the requested channel and amount out of the payment step, and
 * answerPaid decides whether payment succeeds.
 */
package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtelin.client.model.message.CouponResp;
import com.ixtelin.client.model.message.UpdataOrderResp;
import com.ixtelin.client.model.pojo.Coupon;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.client.model.pojo.User;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.OrderAdapter2;
import com.calrefen.online.data.cart.CartManager;
import com.calrefen.online.widget.CustomActionBar;

import billing.PaySdk;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Jobs 33, 34, 35, 42 and 43: cart and its merge on sign-in, checkout and payment, coupons. */
public class CartCheckoutTest extends ShopTest {

	/**
	 * Native graphics mode is needed because the layout assertion below depends on measured text
	 * widths.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
	public void signedOutCartIsEditedLocallyAndMergedIntoTheServerCartOnSignIn() throws Exception {
		CartManager local = CartManager.getInstance(app());
		// The expected totals trace as 2×39 (mugs) + 29 + 25 = 132. Deleting the third line gives
		// 107, a second phone case gives 136, and one mug gives 39 + 58 = 97.
		local.addOrder(cartOrder(3, 2, 9), goods(3, "旅行纪念马克杯", "39.00"));
		local.addOrder(cartOrder(5, 1, 11), goods(5, "定制iPhone 6 手机壳", "29.00"));
		local.addOrder(cartOrder(6, 1, 13), goods(6, "定制小米 4 手机壳", "25.00"));
		MyShoppingCart cart = launch(MyShoppingCart.class);
		ListView rows = list(cart);
		assertEquals("合计：132.0元（包邮）", text(cart, R.id.tv_price));
		View box = cart.findViewById(R.id.check_accept), total = cart.findViewById(R.id.tv_price);
		// The select-all box, the total and the buy button must sit left to right without
		// overlapping. The total must also fit on one line.
		assertTrue(box.getRight() < total.getLeft() && total.getRight() < cart.findViewById(R.id.btn_go_buy).getLeft());
		assertEquals(1, ((TextView) total).getLineCount());
		click(row(rows, 2), R.id.btn_del);
		inDialog(R.id.tv_confirm);
		assertEquals(2, local.cartBody.getOrders().size());
		click(row(rows, 1), R.id.number_add); // 2 phone cases
		assertEquals("合计：136.0元（包邮）", text(cart, R.id.tv_price));
		click(row(rows, 0), R.id.number_plus); // 1 mug
		// A second minus at count 1 is refused with a toast, and the stored count stays 1.
		click(row(rows, 0), R.id.number_plus); // not below 1
		assertEquals("商品数量不能少于1", latestToast());
		assertEquals(1, local.cartBody.getOrders().get(0).getCount());
		tap(row(rows, 1).findViewById(R.id.shopping_cart_goods_selete));
		// Unselecting the phone cases leaves only the single mug: 39.
		assertEquals("合计：39.0元（包邮）", text(cart, R.id.tv_price));

		click(cart, R.id.btn_go_buy); // buying asks for sign-in
		LoginActivity login = follow(LoginActivity.class);
		type(login, R.id.edit_user, "13800000000");
		type(login, R.id.edit_psd, "123456");
		click(login, R.id.btn_login);
		// The sign-in path clears the local cart once it has been merged, so a null cartBody marks
		// the merge as finished.
		waitUntil(() -> CartManager.getInstance(app()).cartBody == null);
		List<Order> merged = serverOrders(1, 1);
		// Only the two lines still selected reach the server: goods 3 once and goods 5 twice. The
		// goods 5 line keeps its attribute list [11].
		assertEquals("3x1 5x2 [11]", merged.get(0).getGoodId() + "x" + merged.get(0).getCount() + " "
				+ merged.get(1).getGoodId() + "x" + merged.get(1).getCount() + " " + merged.get(1).getAttrs());
		// The persisted copy of the local cart is removed as well, so it cannot be merged again.
		assertNull(app().getSharedPreferences("preference_local_cart", 0).getString("local_cart", null));
		nextStarted(MainActivity.class);

		// the cart opened again (as from the Me tab) is the server's; the selected lines go to checkout
		MyShoppingCart again = open(MyShoppingCart.class, 2);
		// Tapping row 0's selector unselects the mug, so only the phone case line goes to
		// checkout.
		tap(row(list(again), 0).findViewById(R.id.shopping_cart_goods_selete));
		click(again, R.id.btn_go_buy);
		List<?> lines = (List<?>) nextStarted(SettlementActivity.class).getSerializableExtra("order");
		assertEquals(1, lines.size());
		assertEquals(5, ((Order) lines.get(0)).getGoodId());
	}

	@Test
	public void signedInCartChangesReachTheServer() throws Exception {
		User user = signIn("13900000001", "pw1234");
		addToServerCart(user.getId(), cartOrder(1, 1, 1, 3), cartOrder(4, 2, 10));
		MyShoppingCart cart = open(MyShoppingCart.class, 2);
		ListView rows = list(cart);
		// These totals fit unit prices of 69 for goods 1 and 49 for goods 4: 69 + 2×49 = 167, and
		// after the changes 2×69 + 5×49 = 383.
		assertEquals("合计：167.0元（包邮）", text(cart, R.id.tv_price));
		assertEquals("颜色:白 尺码:M ", text(row(rows, 0), R.id.shopping_cart_size));
		click(row(rows, 0), R.id.number_add);
		waitUntil(() -> serverOrders(user.getId(), 1).get(0).getCount() == 2);
		// Typing 0 is refused with the minimum-quantity toast and leaves the count unchanged.
		// Typing 5 is then sent to the server.
		for (String typed : new String[] {"0", "5"}) { // typed quantity: 0 is refused
			click(row(rows, 1), R.id.number);
			((EditText) dialog().findViewById(R.id.number)).setText(typed);
			inDialog(R.id.tv_confirm);
		}
		assertEquals("商品数量不能少于1", latestToast());
		waitUntil(() -> serverOrders(user.getId(), 1).get(1).getCount() == 5);
		assertEquals("合计：383.0元（包邮）", text(cart, R.id.tv_price));

		CheckBox all = (CheckBox) cart.findViewById(R.id.check_accept);
		// The box starts checked, so the first tap unselects everything and the total drops to 0.
		tap(all);
		assertEquals("合计：0.0元（包邮）", text(cart, R.id.tv_price));
		click(cart, R.id.btn_go_buy);
		assertEquals("请选择要购买的商品", latestToast());
		tap(all);
		assertEquals("合计：383.0元（包邮）", text(cart, R.id.tv_price));
		// Each delete removes row 0. The loop waits for the server count to fall to n and for the
		// loading indicator to close, so the next click lands on a settled list.
		for (int left = 1; left >= 0; left--) {
			click(row(rows, 0), R.id.btn_del);
			inDialog(R.id.tv_confirm);
			int n = left;
			waitUntil(() -> serverOrders(user.getId(), 1).size() == n && !cart.isLoadingShowing());
		}
		assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_empty).getVisibility());
	}

	/**
	 * Sets both the mobile and the Wi-Fi entries so that no connected network is left when off.
	 * The broadcast and the idle let the app's connectivity receivers run before the next click.
	 */
	static void network(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State state = on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		NetworkInfo.DetailedState detail = on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
		for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detail, type, 0, true, state));
		}
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
	}

	@Test
	public void checkoutWithGiftBoxAndCouponIsRecordedOnlyWhenTheBillingStandInSaysPaid() throws Exception {
		User user = signIn("13900000003", "pw1234");
		// Goods 1 at 69 plus two phone cases at 29 gives the 127 expected below. The 5.00 gift box
		// raises it to 132, and the 10 coupon brings it to 122.
		addToServerCart(user.getId(), cartOrder(1, 1, 1, 3), cartOrder(5, 2, 11));
		int home = addAddress(user.getId(), "张三").getId();
		SettlementActivity pay = checkout();
		ListView lines = list(pay);
		// The address, the gift box row and the coupon row load asynchronously, so every one of
		// them is waited for before any assertion.
		waitUntil(() -> text(pay, R.id.tv_name).equals("张三")
				&& row(lines, 0).findViewById(R.id.layout_order_center_giftbox).getVisibility() == View.VISIBLE
				&& row(lines, 0).findViewById(R.id.layout_coupon).getVisibility() == View.VISIBLE);
		assertEquals("浙江省杭州市西湖区文三路1号", text(pay, R.id.tv_address));
		assertEquals("实付款：¥127.0", text(pay, R.id.tv_total_price));
		assertEquals("5.00 有可用优惠券", text(row(lines, 0), R.id.giftbox_price) + " " + text(row(lines, 0), R.id.tv_coupon_des));
		// the phone case line fits none of the user's coupons and has no gift box
		assertEquals(View.GONE, row(lines, 1).findViewById(R.id.layout_coupon).getVisibility());
		assertEquals(View.GONE, row(lines, 1).findViewById(R.id.layout_order_center_giftbox).getVisibility());

		tap(row(lines, 0).findViewById(R.id.check_accept)); // gift box
		assertEquals("实付款：¥132.0", text(pay, R.id.tv_total_price));
		// a recycled row that shows another order with a gift box shows that order's choice
		OrderAdapter2 adapter = (OrderAdapter2) lines.getAdapter();
		// This rebinds the view of row 0 to the phone case order with a gift box id set
		// temporarily. The id is restored right after, and row 0 is rebound so the list shows its
		// own order again.
		View recycled = row(lines, 0);
		Order phoneCase = adapter.getOrder(1);
		int box = phoneCase.getGiftboxId();
		phoneCase.setGiftboxId(1);
		adapter.getView(1, recycled, lines);
		phoneCase.setGiftboxId(box);
		// The rebound checkbox must reflect the phone case order's choice, unchecked, and not the
		// gift box just ticked on row 0.
		assertFalse(((CheckBox) recycled.findViewById(R.id.check_accept)).isChecked());
		adapter.getView(0, recycled, lines);
		click(row(lines, 0), R.id.layout_coupon);
		GoodsSingleCoupons choose = follow(GoodsSingleCoupons.class);
		ListView coupons = (ListView) choose.findViewById(R.id.listview);
		waitUntil(() -> coupons.getAdapter().getCount() > 0);
		// The user holds two coupons, and only the one for style 11 fits the T-shirt line.
		assertEquals(1, coupons.getAdapter().getCount()); // of two, only the T-shirt one fits
		Coupon coupon = (Coupon) coupons.getAdapter().getItem(0);
		assertEquals(11, coupon.getStyleSecondId());
		coupons.performItemClick(row(coupons, 0), 0, 0);
		click(choose, R.id.tv_sure);
		// Confirming finishes the chooser. The idle delivers its result to the checkout screen,
		// which then recomputes the total.
		assertTrue(choose.isFinishing());
		idle();
		assertEquals("实付款：¥122.0", text(pay, R.id.tv_total_price));
		assertEquals("¥10.0", text(row(lines, 0), R.id.tv_coupon_des));
		type(pay, R.id.edit_note, "周末送");

		// With no network the order is not submitted, and only the failure toast shows.
		network(false);
		click(pay, R.id.tv_sure);
		assertEquals("网络连接失败，请稍后重试", latestToast());
		network(true);

		// WeChat Pay through the stand-in answers unpaid: nothing is recorded
		click(pay, R.id.tv_sure);
		inDialog(R.id.tv_select_from_photo);
		// This channel is handed the amount as 12200, the 122.0 total times 100.
		assertEquals(PaySdk.CHANNEL_WECHAT + " 12200", PaySdk.lastChannel + " " + PaySdk.lastAmount);
		assertEquals("支付失败", latestToast());
		idle();
		// A failed payment leaves both cart orders in state 1 and keeps the checkout and cart
		// screens open.
		assertEquals(2, serverOrders(user.getId(), 1).size());
		assertTrue(!pay.isFinishing() && !cart.isFinishing());

		// paid (test code only): the orders are marked paid and the order list opens
		PaySdk.answerPaid = true;
		click(pay, R.id.tv_sure);
		inDialog(R.id.tv_select_from_source);
		// The second channel is handed the same total in the form 122.0.
		assertEquals("122.0", PaySdk.lastAmount);
		waitUntil(() -> pay.isFinishing() && cart.isFinishing());
		MyOrders orders = follow(MyOrders.class);
		waitUntil(() -> list(orders).getAdapter().getCount() == 2);
		assertEquals("处理中", text(row(list(orders), 0), R.id.order_status));
		// After payment the two orders are found under state 6 instead of 1. Both carry the trade
		// number the payment step produced.
		List<Order> paid = serverOrders(user.getId(), 6);
		assertEquals(PaySdk.lastOutTradeNo, paid.get(0).getOrderno());
		assertEquals("1 1 周末送 " + home, paid.get(0).getPayWay() + " " + paid.get(0).getBoxCount() + " "
				+ paid.get(0).getRemark() + " " + paid.get(1).getConsigneeId());
		// The coupon id is recorded only on the line it was applied to. The phone case line
		// carries -1.
		assertEquals(coupon.getId() + " -1", paid.get(0).getCouponId() + " " + paid.get(1).getCouponId());
		List<Coupon> left = ShopTest.<CouponResp>call(cb -> ServiceFactory.getCouponService()
				.asyncObtainCoupon(user.getId(), cb)).getBody().getCoupons();
		assertEquals("0 1", left.get(0).getState() + " " + left.get(1).getState()); // the T-shirt one is used
	}

	@Test
	public void myCouponsFromTheMeTab() throws Exception {
		User user = signIn("13900000006", "pw1234");
		// A controller is kept so that an intent can later be delivered to this same MainActivity
		// through newIntent. The finally block finishes it even when an assertion fails.
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = home.get();
		try {
			click(main, R.id.radio_me);
			idle();
			click(main, R.id.layout_coupons);
			MyCoupons mine = follow(MyCoupons.class);
			waitUntil(() -> list(mine).getAdapter().getCount() == 2);
			// Both coupons are unused here, so the total is 15. After the T-shirt coupon (10) is
			// spent, only 5 remains.
			assertEquals("¥15.0", text(mine, R.id.tv_coupon_total_price));
			// Closing the first coupons screen before the order update lets the next click open a
			// fresh one, which loads the new coupon states.
			mine.finish();

			// the T-shirt coupon used on an order, as checkout sends it
			Coupon tee = (Coupon) list(mine).getAdapter().getItem(0);
			addToServerCart(user.getId(), cartOrder(1, 1, 1, 3));
			List<Order> bought = serverCart(user.getId());
			bought.get(0).setCouponId(tee.getId());
			bought.get(0).setState(6);
			// This marks the order with the coupon id and state 6, the way checkout reports a paid
			// order with a coupon.
			ShopTest.<UpdataOrderResp>call(cb -> ServiceFactory.getUpdataOrderService().asyncObtainUpdataOrder(bought, cb));

			click(main, R.id.layout_coupons);
			MyCoupons again = follow(MyCoupons.class);
			ListView rows = list(again);
			waitUntil(() -> rows.getAdapter().getCount() == 2);
			assertEquals("¥5.0", text(again, R.id.tv_coupon_total_price));
			assertTrue(text(row(rows, 0), R.id.coupon_price_validity).startsWith("使用时间："));
			click(row(rows, 0), R.id.coupon_user_tip); // expand: COUPON_DES
			waitUntil(() -> row(rows, 0).findViewById(R.id.layout_order_center).getVisibility() == View.VISIBLE);
			assertEquals("商品：星空情侣T恤", text(row(rows, 0), R.id.order_name));
			click(row(rows, 0), R.id.order_icon);
			assertEquals(1, nextStarted(GoodsDetail.class).getIntExtra("goods_id", 0));

			// Tapping a used coupon neither starts anything nor closes the screen.
			click(row(rows, 0), R.id.layout_coupon); // a used one cannot be used
			assertTrue(!again.isFinishing());
			((CustomActionBar) again.findViewById(R.id.action_bar)).getRightView().getChildAt(0).performClick();
			assertEquals(4, nextStarted(WebviewActivity.class).getIntExtra("webview_type", 0)); // rules

			ViewPager tabs = (ViewPager) main.findViewById(R.id.main_ViewPager);
			assertEquals(MainActivity.TAB_ME, tabs.getCurrentItem());
			click(row(rows, 1), R.id.layout_coupon); // "use": back to shopping
			assertTrue(again.isFinishing());
			// Delivering the started intent to the existing main screen switches its pager from
			// the Me tab to the home tab.
			home.newIntent(nextStarted(MainActivity.class));
			assertEquals(MainActivity.TAB_HOME, tabs.getCurrentItem());
		} finally {
			main.finish();
		}
	}
}
