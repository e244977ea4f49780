/*
 * Builds three orders for a new user on LocalServer and turns them into paid orders through the
 * app's update-order service. One is then marked shipped and one complete on the server before
 * MyOrders opens. The list test reads each row's state, number and price, loads the courier rows
 * and the error tip, then comments, deletes a row and opens a detail. The detail test checks the
 * address, payment, style, gift box and card, courier rows, links and contact dialog, and deletes
 * from the detail. Both tests start from placeOrdersAndOpenList and read rows through row, text
 * and trace.
 */
package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixtelin.client.model.message.UpdataOrderResp;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.client.model.pojo.User;
import com.ixtelin.service.impl.ServiceFactory;

import java.util.List;

import localserver.LocalServer;

import org.junit.Test;

/** Jobs 36 and 37: the order list and the order detail, courier rows from the server's /query. */
public class OrdersTest extends ShopTest {

	/** Three paid orders (as checkout sends them), then a shipped T-shirt and a complete mug. */
	private ListView placeOrdersAndOpenList() throws Exception {
		User user = signIn("13900000004", "pw1234");
		int address = addAddress(user.getId(), "李四").getId();
		addToServerCart(user.getId(), cartOrder(1, 1, 2, 4), cartOrder(3, 2, 9), cartOrder(5, 1, 12));
		List<Order> orders = serverCart(user.getId());
		// Each cart entry becomes a paid order. It leaves the cart, takes state 6 and the new
		// address, and gets an order number of T100 followed by its goods id, so goods 1 becomes
		// T1001.
		for (Order o : orders) {
			o.setShoppingCart(false);
			o.setState(6);
			o.setConsigneeId(address);
			o.setOrderno("T100" + o.getGoodId());
			// Goods 1 pays with way 2 and the others with way 1. The detail test reads these back
			// as two different payment labels.
			o.setPayWay(o.getGoodId() == 1 ? 2 : 1);
		}
		// Only the first order gets a gift box and a gift card, which its detail screen shows.
		orders.get(0).setBoxCount(1);
		orders.get(0).setCardCount(1);
		// The orders go through the app's service rather than LocalServer, so they are stored as
		// checkout would send them.
		ShopTest.<UpdataOrderResp>call(cb -> ServiceFactory.getUpdataOrderService().asyncObtainUpdataOrder(orders, cb));
		// The first order is shipped with courier number SF1001, the second is set to state 4
		// (shown as complete), and the third keeps state 6.
		LocalServer.shipOrder(orders.get(0).getId(), "shunfeng", "SF1001");
		LocalServer.setOrderState(orders.get(1).getId(), 4);
		// The second argument to open matches the expected row count: 3 here and 2 after the
		// delete.
		return list(open(MyOrders.class, 3)); // newest first: case, mug, T-shirt
	}

	/**
	 * The container that receives courier rows, looked up either under a list row or under a whole
	 * window.
	 */
	private static ViewGroup trace(View parent) {
		return (ViewGroup) parent.findViewById(R.id.layout_logistics_des);
	}

	@Test
	public void orderListShowsStatesCourierRowsCommentAndDeletes() throws Exception {
		ListView rows = placeOrdersAndOpenList();
		// The three states are joined in list order, newest first, so the goods-1 order comes
		// last.
		assertEquals("处理中 已完成 待收货", text(row(rows, 0), R.id.order_status) + " "
				+ text(row(rows, 1), R.id.order_status) + " " + text(row(rows, 2), R.id.order_status));
		assertEquals("订单编号：T1001", text(row(rows, 2), R.id.order_number));
		assertEquals("实付：¥78.00", text(row(rows, 1), R.id.order_price));

		click(row(rows, 2), R.id.order_logistics);
		// Courier rows load only after the tap. SF1001 yields two rows, and the detail test checks
		// the one at index 1.
		waitUntil(() -> trace(row(rows, 2)).getChildCount() == 2);
		assertEquals("快件已到达分拨中心", text(trace(row(rows, 2)).getChildAt(0), R.id.tv_location_des));
		// the complete mug has no courier number the courier query knows: its message shows
		click(row(rows, 1), R.id.order_logistics);
		waitUntil(() -> row(rows, 1).findViewById(R.id.tv_logistics_tip).getVisibility() == View.VISIBLE);
		assertEquals("快递公司参数异常：单号不存在或者已经过期", text(row(rows, 1), R.id.tv_logistics_tip));

		click(row(rows, 1), R.id.tv_comment);
		assertEquals(3, nextStarted(CommunityGoodsDetail.class).getIntExtra("goods_id", 0));
		click(row(rows, 1), R.id.tv_del);
		inDialog(R.id.tv_confirm);
		// After confirming, the list drops to two rows and the former index 2 moves up to index 1.
		waitUntil(() -> rows.getAdapter().getCount() == 2);
		assertEquals("待收货", text(row(rows, 1), R.id.order_status));
		assertEquals(View.GONE, row(rows, 1).findViewById(R.id.layout_logistics).getVisibility()); // not the deleted row's tracking
		assertEquals(2, list(open(MyOrders.class, 2)).getAdapter().getCount()); // gone on the server too

		// Position 1 now holds the goods-1 order, whose serialized Order extra carries its number.
		rows.performItemClick(row(rows, 1), 1, 0);
		assertEquals("T1001", ((Order) nextStarted(MyOrdersDes.class).getSerializableExtra("order")).getOrderno());
	}

	@Test
	public void orderDetailShowsAddressGiftsCourierAndLinks() throws Exception {
		ListView rows = placeOrdersAndOpenList();
		rows.performItemClick(row(rows, 2), 2, 0);
		MyOrdersDes des = follow(MyOrdersDes.class);
		// The detail fills its address and gift views asynchronously, so the test waits for both
		// together.
		waitUntil(() -> text(des, R.id.recipient_name).equals("李四")
				&& des.findViewById(R.id.layout_order_center_giftbox).getVisibility() == View.VISIBLE);
		assertEquals("待收货 微信支付", text(des, R.id.order_status) + " " + text(des, R.id.payment_type_online));
		assertEquals("浙江省杭州市西湖区文三路1号", text(des, R.id.recipient_adress));
		assertEquals("款式：黑 L ", text(des, R.id.order_type));
		assertEquals("5.00", text(des, R.id.giftbox_price));
		assertEquals(View.VISIBLE, des.findViewById(R.id.layout_order_center_giftcard).getVisibility());
		// This order is not complete, so its comment action is not clickable, unlike the complete
		// order opened below.
		assertTrue(!des.findViewById(R.id.tv_comment).isClickable());

		click(des, R.id.order_logistics);
		// The detail screen has no list, so its courier rows are looked up from the window's decor
		// view.
		waitUntil(() -> trace(des.getWindow().getDecorView()).getChildCount() == 2);
		assertEquals("卖家已发货，快递单号 SF1001",
				text(trace(des.getWindow().getDecorView()).getChildAt(1), R.id.tv_location_des));
		click(des, R.id.layout_order_center_goods);
		assertEquals(1, nextStarted(GoodsDetail.class).getIntExtra("goods_id", 0));
		click(des, R.id.tv_contact);
		assertEquals("客服热线：010-12345678", text(dialog().getWindow().getDecorView(), R.id.tv_contact_phone));

		rows.performItemClick(row(rows, 1), 1, 0); // a complete order can be commented on
		MyOrdersDes done = follow(MyOrdersDes.class);
		assertEquals("已完成 支付宝支付", text(done, R.id.order_status) + " " + text(done, R.id.payment_type_online));
		click(done, R.id.tv_comment);
		assertEquals(3, nextStarted(CommunityGoodsDetail.class).getIntExtra("goods_id", 0));

		click(done, R.id.tv_del); // deleting from the detail closes it and drops the list's row
		inDialog(R.id.tv_confirm);
		// Finishing is checked at once, but the list's update is waited for.
		assertTrue(done.isFinishing());
		waitUntil(() -> rows.getAdapter().getCount() == 2);
		assertEquals("待收货", text(row(rows, 1), R.id.order_status));
	}
}
