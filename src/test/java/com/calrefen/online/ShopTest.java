package com.calrefen.online;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtelin.client.model.message.ConsigneeAddResp;
import com.ixtelin.client.model.message.OrderAddResp;
import com.ixtelin.client.model.message.ShoppingCartResp;
import com.ixtelin.client.model.pojo.Consignee;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.impl.ServiceFactory;

import billing.PaySdk;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import localserver.LocalServer;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the cart, checkout, order, address and coupon tests. */
public abstract class ShopTest extends AppTest {

	MyShoppingCart cart;

	@After
	public void unpaid() {
		PaySdk.answerPaid = false;
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Calls a service the way the app does and waits for its reply. */
	@SuppressWarnings("unchecked")
	static <T> T call(Consumer<ServiceCallBack<T>> service) throws Exception {
		LinkedBlockingQueue<Object> q = new LinkedBlockingQueue<>();
		service.accept(new ServiceCallBack<T>() {
			public void callBack(T r) {
				q.add(r == null ? "no reply" : r);
			}
		});
		return (T) q.poll(10, TimeUnit.SECONDS);
	}

	/** An order as the goods screen's cart popup makes it. */
	static Order cartOrder(int goodsId, int count, Integer... attrs) {
		Order o = new Order();
		o.setGoodId(goodsId);
		o.setCount(count);
		o.setAttrs(new ArrayList<>(Arrays.asList(attrs)));
		o.setShoppingCart(true);
		o.setState(1);
		return o;
	}

	static Goods goods(int id, String name, String price) {
		Goods g = new Goods();
		g.setId(id);
		g.setName(name);
		g.setPrice(new BigDecimal(price));
		return g;
	}

	/** Puts orders into the user's cart on the server, as the goods screen does signed in. */
	static void addToServerCart(int userId, Order... orders) throws Exception {
		for (Order o : orders) {
			o.setUserId(userId);
			ShopTest.<OrderAddResp>call(cb -> ServiceFactory.getOrderAddService().asyncObtainOrderAdd(o, cb));
		}
	}

	static List<Order> serverCart(int userId) throws Exception {
		return ShopTest.<ShoppingCartResp>call(cb -> ServiceFactory.getShoppingCartService()
				.asyncObtainShoppingCart(userId, cb)).getBody().getOrders();
	}

	static List<Order> serverOrders(int userId, int state) {
		List<Order> out = new ArrayList<>();
		for (Order o : LocalServer.ordersOfUser(userId)) {
			if (o.getState() == state) {
				out.add(o);
			}
		}
		return out;
	}

	static Consignee addAddress(int userId, String name) throws Exception {
		Consignee c = new Consignee();
		c.setUserId(userId);
		c.setName(name);
		c.setPhone("13912345678");
		c.setArea("浙江省杭州市西湖区");
		c.setAddress("文三路1号");
		return ShopTest.<ConsigneeAddResp>call(cb -> ServiceFactory.getConsigneeAddService()
				.asyncObtainConsigneeAdd(c, cb)).getBody().getConsignee();
	}

	/** The signed-in user's cart, opened and bought whole: the checkout screen. */
	SettlementActivity checkout() {
		cart = launch(MyShoppingCart.class);
		waitUntil(() -> list(cart).getAdapter().getCount() > 0);
		click(cart, R.id.btn_go_buy);
		return follow(SettlementActivity.class);
	}

	/** Row i of a list, every row laid out. */
	static View row(ListView list, int i) {
		idle();
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list.getChildAt(i - list.getFirstVisiblePosition());
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static void click(View parent, int id) {
		parent.findViewById(id).performClick();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** The list most of these screens show. */
	static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.gv_custommer_works);
	}

	/** Opens a list screen and waits for its rows. */
	<T extends Activity> T open(Class<T> type, int rows) {
		T a = launch(type);
		waitUntil(() -> list(a).getAdapter().getCount() == rows);
		return a;
	}

	/** A finger tap on a check box: pressed while it toggles, as on a device. */
	static void tap(View v) {
		v.setPressed(true);
		v.performClick();
		v.setPressed(false);
	}

	static Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d;
	}

	static void inDialog(int id) {
		click(dialog().getWindow().getDecorView(), id);
	}
}
