/*
 * Tests for MainActivity2's guide tab and the screens it opens: GuideGoodsActivity, the category
 * popup, GuideSecondActivity and the hot items. The tab's inner pages are reached through the
 * child fragment manager of the main pager's page 1. Each test taps through the screens and checks
 * their lists, like and share counts, and started screens against the local server's subject data.
 * The names helper turns a tag row into a string so a whole row can be checked in one assertion.
 */
package com.calrefen.online;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.*;
import android.widget.*;

import com.handmark.pulltorefresh.library.*;
import com.ixtelin.client.model.message.ReqHead.ActionType;

import localserver.LocalServer;

import org.junit.Test;

/** MainActivity2's guide tab, GuideGoodsActivity, the category popup, GuideSecondActivity, Taobao items. */
public class GuideTabTest extends ContentTest {

	/**
	 * Joins the texts of the TextView children with single spaces, for example 全部 上衣 配饰. An empty
	 * group gives an empty string.
	 */
	static String names(ViewGroup tags) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < tags.getChildCount(); i++) {
			b.append(i > 0 ? " " : "").append(((TextView) tags.getChildAt(i)).getText());
		}
		return b.toString();
	}

	@Test
	public void guideTabListsPagesAndLikesSubjectsOpensTheirGoodsAndShowsHotItems() throws Exception {
		signIn("13911112222", "abc123");
		MainActivity2 m2 = launch(MainActivity2.class);
		m2.findViewById(R.id.radio_guide).performClick();
		idle();
		FragmentManager fm = page(m2.getSupportFragmentManager(), R.id.main_ViewPager, 1).getChildFragmentManager();
		PullToRefreshListView pull = (PullToRefreshListView) page(fm, R.id.vp_shopping_viewpager, 0).getView()
				.findViewById(R.id.pull_refresh_scrollview);
		final ListView list = pull.getRefreshableView();
		final int head = list.getHeaderViewsCount();
		// the tab asks twice (shown, and its visibility broadcast): both replies land before the like
		waitUntil((Check) () -> rows(list) == 4 && LocalServer.answered(ActionType.GUID_SUBJECT) == 2);
		// Pauses, then idles, so that whatever the two replies posted has run before the rows are
		// read and the like is tapped.
		SystemClock.sleep(200);
		idle();
		assertEquals("情侣T恤精选", text(row(list, head), R.id.tv_item_des));
		row(list, head).findViewById(R.id.tv_item_up_count).performClick();
		waitUntil((Check) () -> "1".equals(text(row(list, head), R.id.tv_item_up_count)));
		assertEquals(1, subject(4).getPraises());
		pull(pull, true);
		waitUntil((Check) () -> "没有更多了".equals(latestToast()));
		assertEquals(0, pageIndex(page(fm, R.id.vp_shopping_viewpager, 0))); // asked for again next

		// The second subject opens GuideGoodsActivity. Its goods titles are numbered from 1.
		tap(list, head + 1);
		final GuideGoodsActivity gg = followFrom(m2, GuideGoodsActivity.class);
		assertEquals("旅行必备", text(gg, R.id.tv_guide_subjuect_title));
		final ListView goods = (ListView) gg.findViewById(R.id.gv_custommer_works);
		waitUntil((Check) () -> goods.getAdapter().getCount() == 2);
		assertEquals("1.旅行充电宝", text(row(goods, 0), R.id.guide_goods_title));
		// The first goods leads to an outside item that unpaid checks. The second is the shop's
		// own goods and starts GoodsDetail for goods 5.
		row(goods, 0).findViewById(R.id.look_goods_des).performClick();
		unpaid("41234567805");
		row(goods, 1).findViewById(R.id.look_goods_des).performClick(); // the shop's own goods
		assertEquals(5, nextStarted(GoodsDetail.class).getIntExtra("goods_id", 0));
		gg.findViewById(R.id.tv_up).performClick();
		waitUntil((Check) () -> "1".equals(text(gg, R.id.tv_up)));
		assertEquals(1, subject(3).getPraises());
		// Liking in GuideGoodsActivity updates only that subject's row in the tab list; the next
		// row stays at 0.
		assertEquals("1", text(row(list, head + 1), R.id.tv_item_up_count));
		assertEquals("0", text(row(list, head + 2), R.id.tv_item_up_count));
		gg.findViewById(R.id.tv_share).performClick();
		dialog(R.id.tv_share_wechat_friend_circle).performClick();
		waitUntil((Check) () -> "1".equals(text(gg, R.id.tv_share)));
		assertEquals(1, subject(3).getShares());

		// The radio_hot button switches the inner pager to page 1, a grid of three items. Each one
		// is tapped in turn and checked with unpaid.
		page(m2.getSupportFragmentManager(), R.id.main_ViewPager, 1).getView().findViewById(R.id.radio_hot).performClick();
		idle();
		final GridView grid = ((PullToRefreshGridView) page(fm, R.id.vp_shopping_viewpager, 1).getView()
				.findViewById(R.id.gv_custommer_works)).getRefreshableView();
		waitUntil((Check) () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
		String[] items = { "41234567801", "41234567802", "41234567804" };
		for (int i = 0; i < 3; i++) {
			grid.performItemClick(row(grid, i), i, 0);
			unpaid(items[i]);
		}
	}

	@Test
	public void categoryPopupOpensItsGoodsFilteredByTagsAndAttributes() throws Exception {
		MainActivity2 m2 = launch(MainActivity2.class);
		m2.findViewById(R.id.radio_guide).performClick();
		m2.findViewById(R.id.btn_left).performClick();
		// The left button opens the category popup as a PopupWindow, found through the
		// application's shadow.
		PopupWindow popup = shadowOf((android.app.Application) app()).getLatestPopupWindow();
		final GridView firsts = (GridView) popup.getContentView().findViewById(R.id.grid);
		waitUntil((Check) () -> firsts.getAdapter().getCount() == 3);
		// Choosing a first-level category closes the popup and opens GuideSecondActivity.
		firsts.performItemClick(row(firsts, 0), 0, 0);
		assertFalse(popup.isShowing());
		final GuideSecondActivity gs = followFrom(m2, GuideSecondActivity.class);
		final GridView grid = (GridView) gs.findViewById(R.id.gv_custommer_works);
		waitUntil((Check) () -> grid.getAdapter().getCount() == 2);
		View fixed = gs.findViewById(R.id.fixed_llay);
		ViewGroup seconds = (ViewGroup) fixed.findViewById(R.id.view_group_personality_label);
		ViewGroup attrs = (ViewGroup) fixed.findViewById(R.id.view_group_attr);
		assertEquals("全部 上衣 配饰", names(seconds));
		assertEquals("全部 简约 可爱", names(attrs));

		// Filtering by 上衣 leaves one goods. Adding the attribute 可爱 matches nothing and hides the
		// grid.
		seconds.getChildAt(1).performClick();
		waitUntil((Check) () -> grid.getAdapter().getCount() == 1);
		assertEquals("纯棉情侣T恤", text(row(grid, 0), R.id.iv_item_name));
		attrs.getChildAt(2).performClick();
		waitUntil((Check) () -> grid.getVisibility() == View.GONE);
		// Going back to 全部 while the attribute filter stays set shows the grid again, with one
		// goods.
		seconds.getChildAt(0).performClick();
		waitUntil((Check) () -> grid.getVisibility() == View.VISIBLE && grid.getAdapter().getCount() == 1);
		grid.performItemClick(row(grid, 0), 0, 0);
		unpaid("41234567802");
		pull((PullToRefreshBase<?>) gs.findViewById(R.id.pull_refresh_scrollview), true);
		waitUntil((Check) () -> "没有更多了".equals(latestToast()));
		// Pulling past the end gives the no-more toast and leaves pageIndex at 0.
		assertEquals(0, gs.pageIndex); // asked for again next
		rightAction(gs);
		nextStarted(SearchActivity.class);
	}
}
