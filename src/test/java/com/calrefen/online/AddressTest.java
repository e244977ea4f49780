/*
 * Exercises the address screens from checkout: adding an address with field checks, the area
 * picker and the contact picker, and choosing, editing and deleting addresses from the list. Each
 * test signs in a new user, seeds the server with addresses and one cart order, and opens
 * checkout. It then compares what the screens show with what the server holds through
 * serverAddresses.
 */
package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ixtelin.client.model.message.ConsigneeResp;
import com.ixtelin.client.model.pojo.Consignee;
import com.ixtelin.service.impl.ServiceFactory;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 38 to 41: the address list, the address form, the area picker and the contacts picker. */
public class AddressTest extends ShopTest {

	/** The phone's contacts, as the contacts provider answers a Phone query. */
	public static class Contacts extends ContentProvider {
		/**
		 * Values are placed by position, so the app's query must ask for three columns in this
		 * order, named by the projection it passes.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(projection);
			c.addRow(new Object[] {"王五", "+86 139-8765-4321", 7L});
			// A contact with an empty number, which the picker must leave out.
			c.addRow(new Object[] {"没有号码", "", 8L});
			return c;
		}

		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	private int userId;

	/**
	 * Addresses are added in the order given, so the last name is the newest; the signed-in user's
	 * id is kept for serverAddresses.
	 */
	private SettlementActivity checkoutWith(String... addresses) throws Exception {
		userId = signIn("13900000005", "pw1234").getId();
		for (String name : addresses) {
			addAddress(userId, name);
		}
		addToServerCart(userId, cartOrder(5, 1, 11));
		return checkout();
	}

	private List<Consignee> serverAddresses() throws Exception {
		// Reads the addresses back through the app's service, so assertions see what the server
		// stored rather than what a screen shows.
		return ShopTest.<ConsigneeResp>call(cb -> ServiceFactory.getConsigneeService()
				.asyncObtainConsignee(userId, cb)).getBody().getConsignees();
	}

	private static void pick(LocalAreaActivity area, String name) {
		ListView list = (ListView) area.findViewById(R.id.listview);
		int i = 0;
		// Scans from the top by item text; the name must be on the current level of the list.
		while (!text(row(list, i), R.id.item_text).equals(name)) {
			i++;
		}
		// Each pick moves the picker one level down, through province, city and district, and
		// after the third pick it finishes.
		list.performItemClick(row(list, i), i, 0);
		idle();
	}

	@Test
	public void newAddressFromCheckoutWithFieldChecksAreaAndContact() throws Exception {
		SettlementActivity pay = checkoutWith();
		// The placeholder name shows checkout has no address yet; waiting for loading to end keeps
		// the next click from racing the reply.
		waitUntil(() -> text(pay, R.id.tv_name).equals("新增地址") && !pay.isLoadingShowing());
		click(pay, R.id.tv_sure);
		assertEquals("请添加收货地址", latestToast());
		click(pay, R.id.layout_address);
		AddAddress form = follow(AddAddress.class);
		click(form, R.id.tv_save);
		assertEquals("请输入收货人姓名", latestToast());
		type(form, R.id.et_name, "某人");
		type(form, R.id.et_mobile, "12345");
		click(form, R.id.tv_save);
		assertEquals("手机号格式不正确", latestToast());

		// The provider is registered before the picker opens, so its query reaches this provider.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		click(form, R.id.tv_selete_person);
		Intent asked = nextStarted(LocalContactsActivity.class);
		LocalContactsActivity contacts = launch(LocalContactsActivity.class, asked);
		ListView people = list(contacts);
		waitUntil(() -> people.getAdapter().getCount() == 1); // the one without a number is left out
		// The number "+86 139-8765-4321" is shown as 13987654321, with the country code, spaces
		// and dashes dropped.
		assertEquals("13987654321", text(row(people, 0), R.id.right));
		people.performItemClick(row(people, 0), 0, 0);
		assertTrue(contacts.isFinishing());
		// The picker's result is handed back to the form by hand, as the host would deliver it.
		shadowOf(form).receiveResult(asked, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
		assertEquals("王五 13987654321", text(form, R.id.et_name) + " " + text(form, R.id.et_mobile));
		click(form, R.id.tv_save);
		assertEquals("请选择所在地区", latestToast());

		click(form, R.id.et_address_area);
		LocalAreaActivity area = follow(LocalAreaActivity.class);
		pick(area, "浙江省");
		pick(area, "杭州市");
		pick(area, "西湖区");
		assertTrue(area.isFinishing());
		idle();
		assertEquals("浙江省杭州市西湖区", text(form, R.id.et_address_area));
		click(form, R.id.tv_save);
		assertEquals("请输入详细地址", latestToast());
		type(form, R.id.et_address_des, "文一路9号");
		click(form, R.id.tv_save);
		waitUntil(() -> form.isFinishing() && text(pay, R.id.tv_name).equals("王五"));
		assertEquals("浙江省杭州市西湖区文一路9号", text(pay, R.id.tv_address));
		assertEquals("13987654321", serverAddresses().get(0).getPhone());
	}

	/** Drags row i to the left, as a finger does, to show its edit and delete buttons. */
	private static View swipeLeft(ListView list, int i) {
		View r = row(list, i);
		float y = r.getTop() + r.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, y, 0));
		// Five moves from x 350 to 150 in steps of 50, timed t+50 to t+250, then the lift at 150
		// and t+300, make a 250-pixel drag leftward from the down at 400.
		for (int x = 350; x >= 150; x -= 50) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - x, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 150, y, 0));
		idle();
		// A positive scroll means the row slid left far enough to reveal its buttons.
		assertTrue(r.getScrollX() > 0);
		return r;
	}

	private AddressActivity openList(SettlementActivity pay, int rows) {
		click(pay, R.id.layout_address);
		AddressActivity a = follow(AddressActivity.class);
		// Waits for the given row count, since rows arrive with a server reply.
		waitUntil(() -> list(a).getAdapter().getCount() == rows);
		return a;
	}

	@Test
	public void addressListChoosesEditsAndDeletesDownToTheLast() throws Exception {
		SettlementActivity pay = checkoutWith("张三", "李四");
		waitUntil(() -> text(pay, R.id.tv_name).equals("李四")); // the latest address comes first
		AddressActivity choose = openList(pay, 2);
		// Choosing row 1 picks the older address, 張三 in the order given here, and closes the list.
		list(choose).performItemClick(row(list(choose), 1), 1, 0);
		idle();
		assertTrue(choose.isFinishing());
		assertEquals("张三", text(pay, R.id.tv_name));
		openList(pay, 2).finish(); // looked, chose nothing: the choice stays
		assertEquals("张三", text(pay, R.id.tv_name));

		AddressActivity edit = openList(pay, 2);
		click(swipeLeft(list(edit), 1), R.id.toOther);
		AddAddress form = follow(AddAddress.class);
		// The form opens filled with the saved detail line of that address.
		assertEquals("文三路1号", text(form, R.id.et_address_des));
		type(form, R.id.et_address_des, "文三路2号");
		click(form, R.id.tv_save);
		waitUntil(() -> form.isFinishing() && edit.isFinishing());
		assertEquals("浙江省杭州市西湖区文三路2号", text(pay, R.id.tv_address));
		assertEquals("文三路2号", serverAddresses().get(0).getAddress());

		AddressActivity delete = openList(pay, 2);
		// Deletes row 0 twice; left is the count expected afterwards, 1 then 0, and it is copied
		// to n because a lambda needs an effectively final variable.
		for (int left = 1; left >= 0; left--) {
			click(swipeLeft(list(delete), 0), R.id.delete);
			inDialog(R.id.tv_confirm);
			int n = left;
			waitUntil(() -> !delete.isLoadingShowing() && list(delete).getAdapter().getCount() == n);
			assertEquals(left, serverAddresses().size());
		}
		assertEquals(View.VISIBLE, delete.findViewById(R.id.layout_empty).getVisibility());
		assertEquals("新增地址", text(pay, R.id.tv_name)); // checkout lost its address with the last one
		click(pay, R.id.tv_sure);
		assertEquals("请添加收货地址", latestToast());
	}
}
