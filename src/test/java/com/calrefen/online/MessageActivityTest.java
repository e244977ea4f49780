/*
 * Drives the message screen with Robolectric. Every test starts from openMessages, which signs in,
 * opens the Me tab, waits for the unread dot, taps the left button and waits for the list to fill.
 * The tests then check the welcome row and the page it opens, delete that row by swiping and
 * confirming, or delete it through the service first so that the screen's own delete is refused.
 * openMessages sets main and badge, and the first test uses both again after the messages screen
 * has opened.
 */
package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixtelin.client.model.message.TidingDelResp;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.impl.ServiceFactory;
import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.widget.BadgeView;
import com.calrefen.online.widget.SlideView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 55: the message list of the signed-in user, opened from the Me tab's left button. */
public class MessageActivityTest extends AppTest {

	/**
	 * Depth-first search for the first BadgeView. It returns the view itself when the view is a
	 * badge, otherwise it recurses into the children of a ViewGroup in index order, and it returns
	 * null when neither case finds one.
	 */
	private static BadgeView badge(View v) {
		if (v instanceof BadgeView) {
			return (BadgeView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				BadgeView b = badge(((ViewGroup) v).getChildAt(i));
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/**
	 * Set by openMessages. The first test goes back to this activity's tabs after the messages
	 * screen has opened.
	 */
	private MainActivity main;
	/**
	 * The first BadgeView found under main's decor view. The tests treat it as the Me tab's unread
	 * dot.
	 */
	private BadgeView badge;

	/** Signs in, opens the Me tab (its unread dot shows for the welcome message) and taps the left button. */
	private MessageActivity openMessages() throws Exception {
		signIn("13900000013", "123456");
		main = launch(MainActivity.class);
		((RadioGroup) main.findViewById(R.id.main_tab_RadioGroup)).check(R.id.radio_me);
		badge = badge(main.getWindow().getDecorView());
		// The dot appears only after the unread welcome message is known, so the test waits for it
		// instead of asserting at once.
		waitUntil(() -> badge.getVisibility() == View.VISIBLE);
		main.findViewById(R.id.btn_left).performClick();
		// The dot is already hidden right after the tap, before the message screen is followed.
		assertEquals(View.GONE, badge.getVisibility());
		final MessageActivity messages = follow(MessageActivity.class);
		final ListView list = (ListView) messages.findViewById(R.id.gv_custommer_works);
		// Rows arrive asynchronously, and callers read getChildAt(0), so the helper returns only
		// once the list has a child.
		waitUntil(() -> list.getChildCount() > 0);
		return messages;
	}

	@Test
	public void theWelcomeMessageIsListedAndOpensItsPageAndTheDotStaysOffOnceRead() throws Exception {
		MessageActivity messages = openMessages();
		ListView list = (ListView) messages.findViewById(R.id.gv_custommer_works);
		// A newly signed-in account has exactly one message, the welcome one.
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getChildAt(0);
		assertEquals("欢迎加入", ((TextView) row.findViewById(R.id.msg_name)).getText().toString());
		assertEquals("注册成功，新人优惠券已放入您的账户。", ((TextView) row.findViewById(R.id.msg_content)).getText().toString());

		// The click goes through the list's item listener and passes the adapter's id for position
		// 0.
		list.performItemClick(row, 0, list.getAdapter().getItemId(0));
		Intent intent = nextStarted(WebviewActivity.class);
		// The item click passes webview_type 3, and the launch below shows the page loaded for
		// that intent.
		assertEquals(3, intent.getIntExtra("webview_type", 0));
		// Robolectric only records the started intent, so the test launches WebviewActivity with
		// it itself.
		WebviewActivity web = launch(WebviewActivity.class, intent);
		assertEquals(SystemInfo.IMAGE_BASE_URL + "html/welcome.html",
				shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

		// back on the Me tab the same latest time turns the dot off (it is set on to see the reply)
		RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tab_RadioGroup);
		tabs.check(R.id.radio_home);
		// The dot is forced on first, so the GONE wait below shows that reselecting the Me tab
		// turned it off, not merely that it stayed off.
		badge.show();
		tabs.check(R.id.radio_me);
		waitUntil(() -> badge.getVisibility() == View.GONE);
	}

	@Test
	public void aSwipeShowsDeleteWhichRemovesTheMessageAfterConfirming() throws Exception {
		MessageActivity messages = openMessages();
		final ListView list = (ListView) messages.findViewById(R.id.gv_custommer_works);
		SlideView row = (SlideView) list.getChildAt(0);
		// The touches go to the ListView at the vertical middle of the first row, so the list
		// routes them to that SlideView.
		float y = row.getTop() + row.getHeight() / 2f;
		// A leftward drag from x 300 to x 100 over two moves. The 200-pixel drag scrolls the row's
		// content, which shows as a positive scrollX.
		touch(list, MotionEvent.ACTION_DOWN, 300, y);
		touch(list, MotionEvent.ACTION_MOVE, 250, y);
		touch(list, MotionEvent.ACTION_MOVE, 100, y);
		touch(list, MotionEvent.ACTION_UP, 100, y);
		assertTrue(row.getScrollX() > 0);
		// While a row is slid open, the list reports itself as not clickable.
		assertFalse(list.isClickable());

		row.findViewById(R.id.delete).performClick();
		// The confirm dialog is the latest one shown, and its confirm button sends the delete.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
		final View empty = messages.findViewById(R.id.layout_empty);
		// With the only message gone, the empty layout replaces the list once the server replies.
		waitUntil(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void aDeleteTheServerRefusesKeepsTheRowAndSaysSo() throws Exception {
		MessageActivity messages = openMessages();
		ListView list = (ListView) messages.findViewById(R.id.gv_custommer_works);
		// A one-shot latch: the callback adds an item and the test blocks on poll.
		final LinkedBlockingQueue<Object> done = new LinkedBlockingQueue<Object>();
		// Deletes the same message directly through the service, using the adapter's item id as
		// the message id. The screen's later delete then targets a message the server no longer
		// has.
		ServiceFactory.getTidingDelService().asyncObtainTidingDel((int) list.getAdapter().getItemId(0),
				new ServiceCallBack<TidingDelResp>() {
					public void callBack(TidingDelResp resp) {
						done.add("deleted elsewhere");
					}
				});
		// poll returns null after 10 seconds without failing, so a slow reply does not stop the
		// test here.
		done.poll(10, TimeUnit.SECONDS);

		// No swipe is needed, because performClick on the hidden delete view fires its listener
		// directly.
		list.getChildAt(0).findViewById(R.id.delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
		waitUntil(() -> messages.getString(R.string.toast_del_msg_fail).equals(latestToast()));
		// After the refused delete the adapter still holds one item and the list stays visible.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, list.getVisibility());
	}
}
