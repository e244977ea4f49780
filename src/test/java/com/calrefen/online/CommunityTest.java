/*
 * Covers the community feed, a work's page, the full-screen picture viewer and the web screen,
 * checking each action against the counts the service calls read back afterwards. feed() opens
 * MainActivity on its community page and stores the screen, the page view and its list in fields.
 * work() and the tests then read those fields, so feed() must run first. Pages reached by a tap
 * are started through followFrom, which pauses the current screen and hands over a parcelled copy
 * of the intent. loaded() follows a screen into the web screen and checks that its URL is served.
 */
package com.calrefen.online;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.calrefen.online.widget.CustomActionBar;
import com.handmark.pulltorefresh.library.*;
import com.ixtelin.client.model.message.*;
import com.ixtelin.client.model.message.ReqHead.ActionType;
import com.ixtelin.client.model.pojo.*;
import com.ixtelin.service.impl.ServiceFactory;
import com.ixtelin.service.util.SystemInfo;

import java.net.*;

import localserver.LocalServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The community feed (CommunityFragment), a work's page (CommunityGoodsDetail), ImageShow, the web screen. */
public class CommunityTest extends ContentTest {

	/**
	 * Set by feed() and read by work(). They are meaningful only in tests that call feed() first.
	 */
	MainActivity main;
	View tab;
	ListView list;

	/** MainActivity on its community tab, the works loaded. */
	void feed() {
		main = launch(MainActivity.class);
		main.findViewById(R.id.radio_community).performClick();
		tab = page(main.getSupportFragmentManager(), R.id.main_ViewPager, 1).getView();
		list = ((PullToRefreshListView) tab.findViewById(R.id.pull_refresh_scrollview)).getRefreshableView();
		// rows() counts only the wrapped adapter, so the two works are counted without the list's
		// header views.
		waitUntil((Check) () -> rows(list) == 2);
	}

	View work() {
		// Header views come first in the list, so the first work sits at the position equal to
		// their count.
		return row(list, list.getHeaderViewsCount());
	}

	CommunityGoodsDetail detail(int goodsId) {
		final CommunityGoodsDetail d = launch(CommunityGoodsDetail.class,
				new Intent(app(), CommunityGoodsDetail.class).putExtra("goods_id", goodsId).putExtra("position", 1));
		waitUntil((Check) () -> text(d, R.id.goods_title).length() > 0);
		return d;
	}

	@Test
	public void feedShowsBannersTagsAndWorksByTagAndOpensOne() throws Exception {
		feed();
		assertEquals("给妈妈的生日杯", text(work(), R.id.tv_works_des));
		ViewGroup tags = (ViewGroup) tab.findViewById(R.id.user_llay).findViewById(R.id.view_group);
		// Five tag views, the first being the all tag.
		assertEquals(5, tags.getChildCount());
		assertEquals("全部", ((TextView) tags.getChildAt(0)).getText());
		tab.findViewById(R.id.image_left).performClick();
		assertEquals("晒作品赢好礼", ((ActivityBean) nextStarted(WebviewActivity.class).getSerializableExtra("content")).getName());
		tab.findViewById(R.id.image_right).performClick(); // a subject
		assertEquals(3, nextStarted(ProjectGoods.class).getIntExtra("id", 0));

		// Choosing the fourth tag reloads the list with the single work under that tag.
		tags.getChildAt(3).performClick(); // 旅行
		waitUntil((Check) () -> rows(list) == 1);
		assertEquals("我们的旅行", text(work(), R.id.tv_works_des));
		tap(list, list.getHeaderViewsCount());
		Intent open = nextStarted(CommunityGoodsDetail.class);
		assertEquals(7, open.getIntExtra("goods_id", 0));
		// The position extra counts works only. Tapping the first work after the headers sends 0.
		assertEquals(0, open.getIntExtra("position", -1));
		// Pulling up from the end asks for the next page. The server has none, so the toast shows
		// and pageIndex stays 0, to be requested again next time.
		pull((PullToRefreshListView) tab.findViewById(R.id.pull_refresh_scrollview), true);
		waitUntil((Check) () -> "没有更多了".equals(latestToast()));
		assertEquals(0, pageIndex(page(main.getSupportFragmentManager(), R.id.main_ViewPager, 1))); // asked for again next
	}

	@Test
	public void feedLikesSharesAndCommentsOnAWork() throws Exception {
		signIn("13911112222", "abc123");
		feed();
		View up = work().findViewById(R.id.tv_works_up_count);
		up.performClick();
		up.performClick();
		// The first tap likes the work, and the second is refused, so the row and the server both
		// show one like.
		waitUntil((Check) () -> ShadowToast.showedToast("点赞成功") && ShadowToast.showedToast("已经点过赞了"));
		assertEquals("1", text(work(), R.id.tv_works_up_count));
		// Goods 8 is the work shown first in the unfiltered feed.
		assertEquals(1, goods(8).getPraises());

		work().findViewById(R.id.tv_share_count).performClick();
		dialog(R.id.tv_share_sina).performClick();
		waitUntil((Check) () -> "1".equals(text(work(), R.id.tv_share_count)));
		assertEquals("分享成功", latestToast());
		assertEquals(1, goods(8).getShares());

		work().findViewById(R.id.tv_comment_count).performClick();
		waitUntil((Check) () -> dialog(R.id.edit_comment) != null);
		Dialog pop = ShadowDialog.getLatestDialog();
		((EditText) pop.findViewById(R.id.edit_comment)).setText("真好看");
		pop.findViewById(R.id.tv_sent_comment).performClick();
		waitUntil((Check) () -> "1".equals(text(work(), R.id.tv_comment_count)));
		assertEquals("评论成功", latestToast());
		assertEquals(1, comments(8));
		assertEquals("真好看", text(row((ListView) pop.findViewById(R.id.gv_comment_list), 0), R.id.comment_des));
	}

	@Test
	public void commentWithoutSignInOpensLoginAndSendsNothing() throws Exception {
		feed();
		work().findViewById(R.id.tv_comment_count).performClick();
		// Without sign-in, commenting from the feed starts login instead of opening the comment
		// pop-up.
		nextStarted(LoginActivity.class);
		CommunityGoodsDetail d = detail(7);
		((EditText) d.findViewById(R.id.edit_comment)).setText("好");
		d.findViewById(R.id.tv_sent_comment).performClick();
		nextStarted(LoginActivity.class);
		// Neither attempt reached the server, so goods 7 still has no comments.
		assertEquals(0, comments(7));
	}

	@Test
	public void workPageShowsCommentsAndLikesAndTellsTheFeed() throws Exception {
		signIn("13911112222", "abc123");
		// Another user likes goods 8 first, so the page opens with one liker icon and a count of
		// 1. The test user's like then makes it 2.
		Up other = new Up();
		other.setUser_id(1);
		other.setGoods_id(8);
		ContentTest.<UpResp>call(cb -> ServiceFactory.getUpService().asyncObtainUp(other, cb));
		feed();
		tap(list, list.getHeaderViewsCount());
		final CommunityGoodsDetail d = followFrom(main, CommunityGoodsDetail.class);
		final ViewGroup ups = (ViewGroup) d.findViewById(R.id.layout_up_users_icon);
		waitUntil((Check) () -> ups.getChildCount() == 1 && d.findViewById(R.id.tv_comment_empty).isShown());
		assertEquals("给妈妈的生日杯", text(d, R.id.goods_title));
		assertEquals("小悠", text(d, R.id.tv_user_name));
		assertEquals("1", text(d, R.id.tv_works_up_count));
		// A work's page hides the action bar's right action, which the catalogue goods page uses
		// for adding to the cart.
		assertEquals(View.GONE, ((CustomActionBar) d.findViewById(R.id.action_bar)).getRightView().getVisibility());

		d.findViewById(R.id.tv_works_up_count).performClick();
		waitUntil((Check) () -> ups.getChildCount() == 2);
		assertEquals("2", text(d, R.id.tv_works_up_count));
		assertEquals(2, goods(8).getPraises());
		// The feed row behind the page shows the new count as well, so the page passes its change
		// back to the feed.
		assertEquals("2", text(work(), R.id.tv_works_up_count));

		d.findViewById(R.id.tv_share_count).performClick();
		dialog(R.id.tv_share_qq).performClick();
		waitUntil((Check) () -> "1".equals(text(d, R.id.tv_share_count)));
		assertEquals(1, goods(8).getShares());

		((EditText) d.findViewById(R.id.edit_comment)).setText("生日快乐");
		d.findViewById(R.id.tv_sent_comment).performClick();
		waitUntil((Check) () -> "1".equals(text(d, R.id.tv_comment_count)));
		// The comment box is emptied after a successful send.
		assertEquals("", text(d, R.id.edit_comment));
		assertEquals("生日快乐", text(row((ListView) d.findViewById(R.id.gv_custommer_works), 0), R.id.comment_des));
		assertEquals(1, comments(8));
		assertEquals("1", text(work(), R.id.tv_comment_count));
	}

	@Test
	public void catalogueGoodsPageAddsToTheCart() throws Exception {
		User me = signIn("13911112222", "abc123");
		// Goods 1 opens as a catalogue goods page. Its right action asks for confirmation, and
		// confirming adds one order for the user.
		rightAction(detail(1));
		dialog(R.id.text_sure).performClick();
		waitUntil((Check) () -> LocalServer.ordersOfUser(me.getId()).size() == 1);
		assertEquals(1, LocalServer.ordersOfUser(me.getId()).get(0).getGoodId());
	}

	@Test
	public void imageShowPagesAWorksPicturesWithItsActions() throws Exception {
		signIn("13911112222", "abc123");
		CommunityGoodsDetail d = detail(7);
		((ViewGroup) d.findViewById(R.id.ms_ad_scroll).findViewById(R.id.viewPager)).getChildAt(0).performClick();
		final ImageShow show = followFrom(d, ImageShow.class);
		// The viewer opens on the tapped picture. Here the first of goods 7's two, shown with the
		// work's title.
		assertEquals("1/2", text(show, R.id.current_page));
		assertEquals("我们的旅行", text(show, R.id.title));
		((ViewPager) show.findViewById(R.id.pager)).setCurrentItem(1);
		idle();
		assertEquals("2/2", text(show, R.id.current_page));
		// The second picture is only counted once the image loader holds it in memory.
		waitUntil((Check) () -> shown("goods/goods7_b.png"));

		show.findViewById(R.id.tv_works_up_count).performClick();
		waitUntil((Check) () -> "1".equals(text(show, R.id.tv_works_up_count)));
		show.findViewById(R.id.tv_share_count).performClick();
		dialog(R.id.tv_share_Qzon).performClick();
		waitUntil((Check) () -> "1".equals(text(show, R.id.tv_share_count)));
		assertEquals(1, goods(7).getPraises());
		assertEquals(1, goods(7).getShares());
		show.findViewById(R.id.tv_comment_count).performClick();
		waitUntil((Check) () -> dialog(R.id.gv_comment_list) != null);
	}

	@Test
	public void imageShowOpenedAtTheSecondPictureMarksItsDot() throws Exception {
		CommunityGoodsDetail d = detail(7);
		ViewPager slides = (ViewPager) d.findViewById(R.id.ms_ad_scroll).findViewById(R.id.viewPager);
		// The second slide is selected before the tap, so the viewer must open at 2/2.
		slides.setCurrentItem(1); // swiped to the second picture, then tapped
		idle();
		slides.getChildAt(1).performClick();
		ImageShow show = followFrom(d, ImageShow.class);
		assertEquals("2/2", text(show, R.id.current_page));
		// the second dot is the focused one from the start
		ViewGroup dots = (ViewGroup) show.findViewById(R.id.dotLayout);
		// The dots are told apart by the drawable resource their backgrounds were created from.
		assertEquals(R.drawable.dot_normal, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.dot_focused, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
	}

	@Test
	public void workPageWhoseGoodsFailedToLoadIgnoresLikeAndComment() throws Exception {
		signIn("13911112222", "abc123");
		final CommunityGoodsDetail d = launch(CommunityGoodsDetail.class,
				new Intent(app(), CommunityGoodsDetail.class).putExtra("goods_id", 9999).putExtra("position", 1));
		// Goods 9999 does not exist. Waiting for the one goods-detail reply means the page has
		// finished loading with goods still null.
		waitUntil((Check) () -> LocalServer.answered(ActionType.GOODS_DES) == 1); // not found: goods stays null
		d.findViewById(R.id.tv_works_up_count).performClick();
		((EditText) d.findViewById(R.id.edit_comment)).setText("好");
		d.findViewById(R.id.tv_sent_comment).performClick();
		idle();
		// The comment is still in the box, which shows the send was skipped.
		assertEquals("好", text(d, R.id.edit_comment)); // nothing sent, no crash
	}

	/** The page the web screen loaded, checked to be served by the server replacement. */
	String loaded(android.app.Activity from) throws Exception {
		// A 200 reply proves the local server serves the URL the web screen loaded. The returned
		// path drops the image base URL prefix.
		String url = shadowOf((WebView) followFrom(from, WebviewActivity.class).findViewById(R.id.webview)).getLastLoadedUrl();
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, c.getResponseCode());
		c.disconnect();
		return url.substring(SystemInfo.IMAGE_BASE_URL.length());
	}

	@Test
	public void webScreenShowsItsFourKinds() throws Exception {
		MainActivity main = launch(MainActivity.class);
		// The slides are inside the slider's first child, which fills only after the banners load.
		final ViewGroup slider = (ViewGroup) ((ViewGroup) main.findViewById(R.id.slider)).getChildAt(0);
		waitUntil((Check) () -> slider.getChildCount() > 0);
		slider.getChildAt(0).performClick();
		WebView w = (WebView) followFrom(main, WebviewActivity.class).findViewById(R.id.webview);
		// The banner is shown from inline HTML data, not a URL, so its text is checked in the
		// loaded data.
		assertTrue(shadowOf(w).getLastLoadDataWithBaseURL().data.contains("注册即送优惠券"));

		RegistActivity reg = launch(RegistActivity.class);
		reg.findViewById(R.id.text_regist_agreement).performClick();
		// The registration agreement, a message and the coupon rules each load a page by URL.
		// These are the remaining three of the four kinds.
		assertEquals("html/1431703326917.html", loaded(reg));

		signIn("13911112222", "abc123");
		MessageActivity msg = launch(MessageActivity.class);
		final ListView tidings = (ListView) msg.findViewById(R.id.gv_custommer_works);
		waitUntil((Check) () -> tidings.getAdapter().getCount() == 1);
		tidings.performItemClick(row(tidings, 0), 0, 0);
		assertEquals("html/welcome.html", loaded(msg));

		MyCoupons coupons = launch(MyCoupons.class);
		rightAction(coupons);
		assertEquals("html/20150526165346277_15.html", loaded(coupons));
	}
}
