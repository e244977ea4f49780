/*
 * Tests of app plumbing: service replies delivered to screens through their message handlers, and
 * the local cart's persistence. Probe records each message code and the thread it ran on, which
 * shows on which thread callbacks arrive and whether a finished screen still gets them. The cart
 * test clears the CartManager singleton by reflection so that getInstance has to build a new one
 * from what was stored.
 */
package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Message;

import com.calrefen.online.data.cart.CartManager;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.service.impl.ServiceFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Extends AppTest, which provides launch, waitUntil and the local server.
 */
public class InfrastructureTest extends AppTest {

	/** A search screen that notes each message it gets and the thread it gets it on. */
	public static class Probe extends SearchActivity {
		/**
		 * Message what codes in arrival order, filled by handleMessage.
		 */
		final List<Integer> codes = new ArrayList<Integer>();
		/**
		 * The thread that handled the latest message.
		 */
		Thread thread;

		@Override
		public boolean handleMessage(Message msg) {
			// The message is recorded before SearchActivity handles it, so it counts even if the
			// super call throws.
			codes.add(msg.what);
			thread = Thread.currentThread();
			return super.handleMessage(msg);
		}
	}

	@Test
	public void repliesFromPoolThreadsReachLiveActivitiesOnTheMainThreadOnly() {
		// Two screens are launched, and only the first, live one, ends up with both hot-keyword
		// replies.
		final Probe live = launch(Probe.class);
		final Probe finished = launch(Probe.class);
		// Each screen asked for the hot keywords in onCreate; both replies reach the first one.
		waitUntil(new Check() {
			public boolean done() {
				return live.codes.size() == 2;
			}
		});
		// The codes are cleared after the finish, so only messages sent from here on are counted.
		finished.finish();
		live.codes.clear();
		finished.codes.clear();

		// A hot-search callback aimed at live, started from the test rather than from onCreate.
		ServiceFactory.getHotSearchService().asyncObtainHotSearch(new HotSearchCallBack(live));
		waitUntil(new Check() {
			public boolean done() {
				return live.codes.size() == 1;
			}
		});
		// The reply is handled on the main looper's thread, and the finished screen gets nothing.
		assertSame(Looper.getMainLooper().getThread(), live.thread);
		assertTrue(finished.codes.isEmpty());
	}

	@Test
	public void theLocalCartKeepsItsOrdersAcrossARestart() throws Exception {
		Order order = new Order();
		order.setCount(2);
		Goods goods = new Goods();
		goods.setName("mug");
		CartManager.getInstance(RuntimeEnvironment.getApplication()).addOrder(order, goods);

		// Nulling the static instance field acts like a restart. The next getInstance builds a new
		// manager from storage.
		Field instance = CartManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);

		CartManager restarted = CartManager.getInstance(RuntimeEnvironment.getApplication());
		// The order count of 2 and the goods name survive the rebuild.
		assertEquals(2, restarted.cartBody.getOrders().get(0).getCount());
		assertEquals("mug", restarted.cartBody.getGoods().get(0).getName());
	}
}
