/*
 * Robolectric tests for the goods detail screen, run against the local server that BrowseTest
 * provides. Each test sets up data first, either through the service layer or through ServerPeek:
 * signed-in users, comments, cart orders and goods states. It then opens a GoodsDetail and checks
 * what it shows, which dialogs its taps open, which screens they start, and what reaches
 * LocalServer. The find, text and tap helpers let one assertion style work on an Activity, a
 * Dialog or a plain View. A cart filled while signed out stays in CartManager until a sign-in
 * merges it into server orders.
 */
package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrefen.online.adapter.ImageListAdapter;
import com.calrefen.online.data.cart.CartManager;
import com.calrefen.online.widget.CustomActionBar;
import com.ixtelin.client.model.message.CommentResp;
import com.ixtelin.client.model.message.MadeWorkResp;
import com.ixtelin.client.model.message.OrderAddResp;
import com.ixtelin.client.model.pojo.Comment;
import com.ixtelin.client.model.pojo.MadeWork;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.client.model.pojo.User;
import com.ixtelin.service.impl.ServiceFactory;

import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;
import localserver.ServerPeek;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Goods detail [28] and the interaction toolkit [30], from the home grid of the five-tab screen. */
public class GoodsDetailTest extends BrowseTest {

	/** The view of this id in a screen, a dialog or a view. */
	static View find(Object root, int id) {
		// Activity and Dialog are tested first, and any other root is cast to View, so passing
		// some other type throws ClassCastException.
		return root instanceof Activity ? ((Activity) root).findViewById(id)
				: root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
	}

	/**
	 * Reads the text of a TextView found under root, wherever find can look.
	 */
	static String text(Object root, int id) {
		// Throws ClassCastException if the id is not a TextView, and NullPointerException if no
		// view has that id.
		return ((TextView) find(root, id)).getText().toString();
	}

	/**
	 * Clicks the view, runs idle(), then returns the latest dialog, so a popup the click shows can
	 * be inspected straight away.
	 */
	static Dialog tap(Object root, int id) {
		find(root, id).performClick();
		idle();
		// If the click showed no dialog this is whatever dialog was shown last, so callers use the
		// result only after taps that open one.
		return ShadowDialog.getLatestDialog();
	}

	/** The attribute row of the cart popup with this name. */
	static GridView attrGroup(Dialog cart, String name) {
		// Each child of layout_goods_attr is one attribute row, labelled by its selete_size text,
		// with its choices in grid_goods_size.
		ViewGroup groups = (ViewGroup) cart.findViewById(R.id.layout_goods_attr);
		for (int i = 0; i < groups.getChildCount(); i++) {
			// The first row whose label equals name is returned, so a duplicate label hides any
			// later row.
			if (name.equals(text(groups.getChildAt(i), R.id.selete_size))) {
				return (GridView) groups.getChildAt(i).findViewById(R.id.grid_goods_size);
			}
		}
		// Failing with the missing name makes an unexpected popup layout show up as a clear test
		// failure.
		throw new AssertionError("no group " + name);
	}

	@Test
	public void detailShowsGoodsLastCommentsCartCountAndOpensItsParts() throws Exception {
		// The comments and the cart order are created before the screen opens, so its first load
		// has to show them.
		final User user = signIn("13900000001", "pw1234");
		for (final String words : new String[] {"c1", "c2", "c3"}) {
			final Comment c = new Comment();
			// The comments are set on goods id 2, and the detail opened from home position 1 later
			// shows all three of them.
			c.setGoods_id(2);
			c.setUser(user);
			c.setContent(words);
			// Each comment is created and its reply awaited before the next one, so they are
			// stored in the order c1, c2, c3.
			BrowseTest.<CommentResp>reply(cb -> ServiceFactory.getCommentService().asyncObtainComment(c, cb));
		}
		// One server order for goods 1 is what makes the cart badge read 1 later.
		final Order order = new Order();
		order.setUserId(user.getId());
		order.setGoodId(1);
		order.setCount(1);
		BrowseTest.<OrderAddResp>reply(cb -> ServiceFactory.getOrderAddService().asyncObtainOrderAdd(order, cb));

		final GoodsDetail d = detailFromHome(home(), 1);
		// The image pager holds two pictures for this goods.
		assertEquals(2, ((ViewPager) d.findViewById(R.id.viewPager)).getAdapter().getCount());
		assertEquals("猫咪V领T恤 59.0 萌宠图案，V领修身 加入购物车", text(d, R.id.goods_title) + " "
				+ text(d, R.id.goods_price) + " " + text(d, R.id.goods_des) + " " + text(d, R.id.add_to_cart));
		assertTrue(d.findViewById(R.id.add_to_cart).isEnabled());
		final ViewGroup comments = (ViewGroup) d.findViewById(R.id.comment_list);
		// Comments and the badge load asynchronously. Only two of the three comments are listed
		// inline, and the badge appears only once the cart count arrives.
		waitUntil(() -> comments.getChildCount() == 2 && d.findViewById(R.id.tab_icon).getVisibility() == View.VISIBLE);
		assertEquals("评论（3）", text(d, R.id.goods_comment));
		// Newest first: c3 was stored last and is listed at the top.
		assertEquals("c3 c2", text(comments.getChildAt(0), R.id.comment_des) + " " + text(comments.getChildAt(1), R.id.comment_des));
		assertEquals("1", text(d, R.id.tab_icon));

		// The more-comments popup lists all three comments, not just the two shown inline.
		Dialog popup = tap(d, R.id.text_more_comment);
		assertEquals(3, ((ListView) popup.findViewById(R.id.gv_comment_list)).getAdapter().getCount());
		popup.dismiss();

		Dialog contact = tap(d, R.id.goods_customer_service);
		assertTrue(contact.isShowing());
		assertEquals("客服热线：010-12345678", text(contact, R.id.tv_contact_phone));
		contact.dismiss();

		// Tapping the title starts GoodsTitleDetail. Its three radio tabs swap the single picture
		// in the list between spec, intro and craft.
		d.findViewById(R.id.goods_title).performClick();
		GoodsTitleDetail tabs = go(d, GoodsTitleDetail.class);
		ImageListAdapter pics = (ImageListAdapter) ((ListView) tabs.findViewById(R.id.listview)).getAdapter();
		// The first tab's picture loads asynchronously, and the later tab switches are read
		// without waiting.
		waitUntil(() -> pics.getCount() == 1);
		assertEquals("style/spec.png", pics.getUrl(0));
		tabs.findViewById(R.id.radio_goods_instoduce).performClick();
		assertEquals("style/intro.png", pics.getUrl(0));
		tabs.findViewById(R.id.radio_goods_process_route).performClick();
		assertEquals("style/craft.png", pics.getUrl(0));
		back(tabs, d);

		// go_to_make starts the editor, whose styleSecond arrives from the server after launch, so
		// the test waits for it before reading id 12.
		d.findViewById(R.id.go_to_make).performClick();
		final MadeActivity made = go(d, MadeActivity.class);
		waitUntil(() -> made.styleSecond != null);
		assertEquals(12, made.styleSecond.getId());
	}

	@Test
	public void cartSignedOutIsKeptLocallyAndSigningInMergesIt() throws Exception {
		final GoodsDetail d = detailFromHome(home(), 0);
		// With no cart orders, the badge is hidden rather than showing 0.
		assertEquals(View.GONE, d.findViewById(R.id.tab_icon).getVisibility());

		Dialog cart = tap(d, R.id.add_to_cart);
		String prompt = text(cart, R.id.selete_style);
		// Before any choice, the popup prompt names both attributes still to pick, colour and
		// size.
		assertTrue(prompt, prompt.startsWith("请选择") && prompt.contains("颜色") && prompt.contains("尺码"));
		GridView sizes = attrGroup(cart, "尺码");
		assertEquals(2, sizes.getAdapter().getCount());
		// Picks the second of the two sizes.
		sizes.performItemClick(sizes.getChildAt(1), 1, 1);
		EditText count = (EditText) cart.findViewById(R.id.number);
		// As the clicks below show, number_add raises the count and number_plus lowers it.
		View plus = cart.findViewById(R.id.number_add), minus = cart.findViewById(R.id.number_plus);
		// The count never drops below 1: lowering it from 1 leaves it at 1. Then three raises and
		// one lowering give 1+3-1 = 3.
		minus.performClick();
		assertEquals("1", count.getText().toString());
		plus.performClick();
		plus.performClick();
		plus.performClick();
		minus.performClick();
		assertEquals("3", count.getText().toString());
		// Emptying the field resets it to 1.
		count.setText("");
		assertEquals("1", count.getText().toString());
		// A six-digit entry is cut to its first four digits, 1234.
		count.setText("123456");
		assertEquals("1234", count.getText().toString());
		count.setText("3");
		// While signed out, confirming stores the order in CartManager's local body, closes the
		// popup and sets the badge to 1.
		cart.findViewById(R.id.text_sure).performClick();
		assertEquals("已加入购物车", latestToast());
		assertFalse(cart.isShowing());
		assertEquals("1", text(d, R.id.tab_icon));
		Order local = CartManager.getInstance(d).cartBody.getOrders().get(0);
		// Goods 1 with count 3 and two attribute ids, which are 1 and 4.
		assertEquals(Arrays.asList(1, 3, 2), Arrays.asList(local.getGoodId(), local.getCount(), local.getAttrs().size()));
		assertTrue(local.getAttrs().containsAll(Arrays.asList(1, 4)));

		// a comment needs a signed-in user: sending one opens the sign-in screen instead
		Dialog comment = tap(d, R.id.text_more_comment);
		((EditText) comment.findViewById(R.id.edit_comment)).setText("想要");
		// Sending a comment while signed out adds nothing: the sign-in screen is started and the
		// count stays at 0.
		comment.findViewById(R.id.tv_sent_comment).performClick();
		LoginActivity login = go(d, LoginActivity.class);
		assertEquals("评论（0）", text(d, R.id.goods_comment));

		((EditText) login.findViewById(R.id.edit_user)).setText("13800000000");
		((EditText) login.findViewById(R.id.edit_psd)).setText("123456");
		// Signing in merges the local cart into the server, after which cartBody becomes null.
		login.findViewById(R.id.btn_login).performClick();
		waitUntil(() -> CartManager.getInstance(d).cartBody == null);
		// The merged order keeps goods 1, count 3 and attributes 1 and 4, and gets state 1 on the
		// server.
		List<Order> merged = LocalServer.ordersOfUser(1);
		assertEquals(1, merged.size());
		assertEquals(Arrays.asList(1, 3, 1), Arrays.asList(merged.get(0).getGoodId(), merged.get(0).getCount(), merged.get(0).getState()));
		assertTrue(merged.get(0).getAttrs().containsAll(Arrays.asList(1, 4)));

		// Expects MainActivity to be the next screen started.
		nextStarted(MainActivity.class);
		final GoodsDetail again = launch(GoodsDetail.class,
				new Intent(RuntimeEnvironment.getApplication(), GoodsDetail.class).putExtra("goods_id", 3));
		// A newly opened detail, here for goods 3, reads the server cart and so also shows 1.
		waitUntil(() -> "1".equals(text(again, R.id.tab_icon)));
	}

	@Test
	public void signedInTheToolkitAddsToTheCartCommentsSharesAndLikes() throws Exception {
		User user = signIn("13900000002", "pw1234");
		final GoodsDetail d = detailFromHome(home(), 0);

		// When signed in, confirming without picking anything sends the order straight to the
		// server with count 1 and two default attribute ids.
		final Dialog cart = tap(d, R.id.add_to_cart);
		cart.findViewById(R.id.text_sure).performClick();
		waitUntil(() -> !cart.isShowing());
		assertEquals("已加入购物车", latestToast());
		assertEquals("1", text(d, R.id.tab_icon));
		List<Order> orders = LocalServer.ordersOfUser(user.getId());
		assertEquals(1, orders.size());
		assertEquals(Arrays.asList(1, 1, 2), Arrays.asList(orders.get(0).getGoodId(), orders.get(0).getCount(), orders.get(0).getAttrs().size()));

		Dialog comment = tap(d, R.id.text_more_comment);
		EditText words = (EditText) comment.findViewById(R.id.edit_comment);
		// An empty comment is refused with a toast and nothing is sent.
		comment.findViewById(R.id.tv_sent_comment).performClick();
		assertEquals("评论内容不能为空", latestToast());
		words.setText("真好看");
		comment.findViewById(R.id.tv_sent_comment).performClick();
		// After the comment posts, the count, the top inline comment and the popup's list all show
		// it.
		waitUntil(() -> "评论成功".equals(latestToast()));
		assertEquals("评论（1）", text(d, R.id.goods_comment));
		assertEquals("真好看", text(((ViewGroup) d.findViewById(R.id.comment_list)).getChildAt(0), R.id.comment_des));
		assertEquals(1, ((ListView) comment.findViewById(R.id.gv_comment_list)).getAdapter().getCount());
		comment.dismiss();

		((CustomActionBar) d.findViewById(R.id.action_bar)).getRightView().getChildAt(0).performClick();
		// The action bar's first right-hand view opens the share dialog. Choosing QQ records one
		// finished share on the server.
		Dialog share = ShadowDialog.getLatestDialog();
		share.findViewById(R.id.tv_share_qq).performClick();
		waitUntil(() -> "1 done".equals(ServerPeek.shares(server)));
		assertEquals("分享成功", latestToast());

		((ViewPager) d.findViewById(R.id.viewPager)).getChildAt(0).performClick();
		// Tapping the first pager picture opens ImageShow, whose like counter starts at 0.
		final ImageShow show = go(d, ImageShow.class);
		assertEquals("0", text(show, R.id.tv_works_up_count));
		show.findViewById(R.id.tv_works_up_count).performClick();
		waitUntil(() -> "点赞成功".equals(latestToast()));
		assertEquals("1", text(show, R.id.tv_works_up_count));
		// A second tap only shows the already-liked toast, and the server keeps one praise for
		// picture 1.
		show.findViewById(R.id.tv_works_up_count).performClick();
		assertEquals("已经点过赞了", latestToast());
		assertEquals(1, ServerPeek.praises(server, 1));
		back(show, d);

		// goods taken off sale while shown: the order is refused and the popup stays
		ServerPeek.setGoodsState(server, 1, 0);
		// With goods 1 set to state 0 on the server, the add fails. The popup stays open, and
		// neither the badge nor the server order count changes.
		final Dialog again = tap(d, R.id.add_to_cart);
		again.findViewById(R.id.text_sure).performClick();
		waitUntil(() -> "加入购物车失败".equals(latestToast()));
		assertTrue(again.isShowing());
		assertEquals("1", text(d, R.id.tab_icon));
		assertEquals(1, LocalServer.ordersOfUser(user.getId()).size());
	}

	@Test
	public void goodsWithoutAttrsIsAddedToTheCart() throws Exception {
		User user = signIn("13900000004", "pw1234");
		// a saved work (it has no attrs) put on sale
		final MadeWork work = new MadeWork();
		// A saved work created through the made-work service becomes goods with no attributes.
		// Setting that goods to state 1 puts it on sale.
		work.setUserId(user.getId());
		work.setWorkName("无属性杯");
		work.setPosPicPath("goods/goods8_a.png");
		work.setStyleSecondId(21);
		MadeWorkResp saved = BrowseTest.<MadeWorkResp>reply(cb -> ServiceFactory.getMadeWorkService().asyncObtainMadeWork(work, cb));
		int id = saved.getBody().getGoodsId();
		ServerPeek.setGoodsState(server, id, 1);
		final GoodsDetail d = launch(GoodsDetail.class,
				new Intent(RuntimeEnvironment.getApplication(), GoodsDetail.class).putExtra("goods_id", id));
		// The detail is launched by goods_id, and its goods field is filled only after the server
		// replies.
		waitUntil(() -> d.goods != null);

		tap(d, R.id.add_to_cart).findViewById(R.id.text_sure).performClick();
		waitUntil(() -> "已加入购物车".equals(latestToast()));
		List<Order> orders = LocalServer.ordersOfUser(user.getId());
		// The order is accepted with an empty attribute list.
		assertEquals(Arrays.asList(id, 0), Arrays.asList(orders.get(0).getGoodId(), orders.get(0).getAttrs().size()));
	}
}
