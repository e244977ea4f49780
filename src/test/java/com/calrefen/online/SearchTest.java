/*
 * Drives three screens through Robolectric on top of BrowseTest's helpers: the look-similar screen
 * opened from a home-grid cell, the search page reached from the main screen's right button, and
 * the results screen that a search opens. Static helpers read a screen back as plain strings, so
 * assertions compare lists of words rather than views, and a separate lookup returns the view
 * behind one label so it can be clicked. searchPage is the shared start of the two search tests,
 * and each test follows a started activity with go and comes back with back.
 */
package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calrefen.online.data.local.DatabaseHelper;
import com.calrefen.online.fragment.SimilarGoodsFragment;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixtelin.client.model.message.MadeWorkResp;
import com.ixtelin.client.model.pojo.GoodsBean;
import com.ixtelin.client.model.pojo.MadeWork;
import com.ixtelin.client.model.pojo.User;
import com.ixtelin.service.impl.ServiceFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Look similar [29], the search page [31] and the search results [32]. */
public class SearchTest extends BrowseTest {

	/**
	 * Casts every child to TextView, so it only suits groups whose children are all labels, such
	 * as a section's tag group; the list keeps child order, which lets an index in it map straight
	 * back to a child view.
	 */
	static List<String> texts(ViewGroup group) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < group.getChildCount(); i++) {
			out.add(((TextView) group.getChildAt(i)).getText().toString());
		}
		return out;
	}

	/** The sections of the search page, each as its title and tags. */
	static List<String> sections(SearchActivity page) {
		ViewGroup box = (ViewGroup) page.findViewById(R.id.list_contains_view);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < box.getChildCount(); i++) {
			View section = box.getChildAt(i);
			// Each entry is the title, a space, then the labels in List.toString form, so a hot
			// section with four tags becomes "热门搜索 [T恤, 马克杯, 手机壳, 情侣]", the exact string the tests
			// compare.
			out.add(((TextView) section.findViewById(R.id.search_type)).getText() + " "
					+ texts((ViewGroup) section.findViewById(R.id.view_group)));
		}
		return out;
	}

	/**
	 * Scans sections top to bottom and returns the first label whose text matches exactly, so a
	 * word in both the hot and the history section resolves to the earlier section; a label found
	 * nowhere fails the test instead of returning null.
	 */
	static View tag(SearchActivity page, String text) {
		ViewGroup box = (ViewGroup) page.findViewById(R.id.list_contains_view);
		for (int i = 0; i < box.getChildCount(); i++) {
			ViewGroup tags = (ViewGroup) box.getChildAt(i).findViewById(R.id.view_group);
			int at = texts(tags).indexOf(text);
			if (at >= 0) {
				return tags.getChildAt(at);
			}
		}
		throw new AssertionError("no tag " + text);
	}

	/**
	 * Sections are built after the page opens, so it waits for at least one child in the
	 * container; without that wait, sections could read an empty page.
	 */
	SearchActivity searchPage() {
		GridView grid = home();
		MainActivity2 main = (MainActivity2) grid.getContext();
		main.findViewById(R.id.btn_right).performClick();
		final SearchActivity page = go(main, SearchActivity.class);
		waitUntil(() -> ((ViewGroup) page.findViewById(R.id.list_contains_view)).getChildCount() > 0);
		return page;
	}

	/**
	 * Reads names from the adapter, not from child views, so items scrolled out of sight still
	 * count; every item must be a GoodsBean or the cast throws.
	 */
	static List<String> names(PullToRefreshGridView grid) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < grid.getRefreshableView().getAdapter().getCount(); i++) {
			out.add(((GoodsBean) grid.getRefreshableView().getAdapter().getItem(i)).getName());
		}
		return out;
	}

	@Test
	public void lookSimilarShowsStyleTabsWithPagedGoodsThatOpenTheirDetail() throws Exception {
		// Saves eight works for the signed-in member through the made-work service before the home
		// screen opens, so they are in the data the look-similar screen pages through.
		final User user = signIn("13900000003", "pw1234");
		for (int i = 0; i < 8; i++) {
			final MadeWork work = new MadeWork();
			work.setUserId(user.getId());
			work.setWorkName("杯子作品" + i);
			work.setPosPicPath("goods/goods8_a.png");
			work.setStyleSecondId(21);
			BrowseTest.<MadeWorkResp>reply(cb -> ServiceFactory.getMadeWorkService().asyncObtainMadeWork(work, cb));
		}
		GridView home = home();
		// The similar button of the home grid's third child opens LookSimilar.
		home.getChildAt(2).findViewById(R.id.tv_similar).performClick();
		final LookSimilar similar = go((MainActivity2) home.getContext(), LookSimilar.class);
		final ViewPager pager = (ViewPager) similar.findViewById(R.id.pager);
		waitUntil(() -> pager.getAdapter() != null);
		// Three style tabs are expected, and the pager opens on the second, index 1.
		assertEquals("T恤 马克杯 手机壳", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1)
				+ " " + pager.getAdapter().getPageTitle(2));
		assertEquals(1, pager.getCurrentItem());
		SimilarGoodsFragment mugs = null;
		// The fragment is picked by its stylefirst_id argument of 2, not by pager position; if
		// none has it, mugs stays null and the next line throws.
		for (Fragment f : similar.getSupportFragmentManager().getFragments()) {
			if (f.getArguments().getInt("stylefirst_id") == 2) {
				mugs = (SimilarGoodsFragment) f;
			}
		}
		final PullToRefreshGridView grid = (PullToRefreshGridView) mugs.getView().findViewById(R.id.gv_custommer_works);
		final GridView cells = grid.getRefreshableView();
		// Ten cells come first, one pull-up brings the eleventh, so the second pull-up meets an
		// empty page, shows the no-more toast and leaves the count at 11.
		waitUntil(() -> cells.getAdapter().getCount() == 10);
		pullUp(grid);
		waitUntil(() -> cells.getAdapter().getCount() == 11);
		pullUp(grid);
		waitUntil(() -> "没有更多了".equals(latestToast()));
		assertEquals(11, cells.getAdapter().getCount());
		assertEquals(1, ContentTest.pageIndex(mugs)); // the empty page is asked for again next

		// Scrolling to the top and idling lays out the first cell, so getChildAt(0) is adapter
		// item 0, the last of the eight works saved above.
		cells.setSelection(0);
		idle();
		cells.performItemClick(cells.getChildAt(0), 0, 0);
		final GoodsDetail work = go(similar, GoodsDetail.class);
		waitUntil(() -> work.goods != null);
		assertEquals("杯子作品7", work.goods.getName());
		// a member's work is shown but cannot be bought
		assertEquals("暂不可购买", ((TextView) work.findViewById(R.id.add_to_cart)).getText().toString());
		assertTrue(!work.findViewById(R.id.add_to_cart).isEnabled());
	}

	@Test
	public void searchPageShowsHotTagsKeepsHistoryAndSearchesByText() {
		SearchActivity page = searchPage();
		// A fresh page has only the hot section, since nothing has been searched yet.
		assertEquals(Arrays.asList("热门搜索 [T恤, 马克杯, 手机壳, 情侣]"), sections(page));

		// With an empty box the search button only toasts a prompt and starts no activity.
		page.findViewById(R.id.bt_search).performClick();
		assertEquals("请输入搜索关键字", latestToast());
		assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		tag(page, "情侣").performClick();
		SearchDetails details = go(page, SearchDetails.class);
		assertEquals("情侣", details.getIntent().getStringExtra("keywords"));
		back(details, page);
		((EditText) page.findViewById(R.id.tv_title)).setText("杯");
		page.findViewById(R.id.bt_search).performClick();
		details = go(page, SearchDetails.class);
		assertEquals("杯", details.getIntent().getStringExtra("keywords"));
		back(details, page);
		// History lists newest first: 杯, searched after 情侣, comes before it.
		assertTrue(sections(page).contains("历史搜索 [杯, 情侣]"));

		// Searching 杯 again from its history tag stores no duplicate, and the order stays 杯 then
		// 情侣.
		tag(page, "杯").performClick();
		back(go(page, SearchDetails.class), page);
		assertEquals(Arrays.asList("杯", "情侣"), DatabaseHelper.getInstance(page).searchHistory);
		// The section's index in the sections list is also its child index, because both keep the
		// container's child order.
		View history = ((ViewGroup) page.findViewById(R.id.list_contains_view)).getChildAt(sections(page).indexOf("历史搜索 [杯, 情侣]"));
		assertEquals(View.VISIBLE, history.findViewById(R.id.clear_his_search_layout).getVisibility());
		// Clearing removes the history section from the page and empties the stored list, leaving
		// only the hot section.
		history.findViewById(R.id.clear_his_search).performClick();
		assertEquals(1, sections(page).size());
		assertTrue(DatabaseHelper.getInstance(page).searchHistory.isEmpty());
	}

	@Test
	public void searchResultsOpenOwnGoodsOrTheTaobaoTradeAndSearchAgain() {
		SearchActivity page = searchPage();
		tag(page, "情侣").performClick();
		final SearchDetails details = go(page, SearchDetails.class);
		final PullToRefreshGridView grid = (PullToRefreshGridView) details.findViewById(R.id.gv_custommer_works);
		// The 情侣 search returns three goods; a pull-up then meets an empty page, so the toast
		// shows and the count stays at 3.
		waitUntil(() -> grid.getRefreshableView().getAdapter().getCount() > 0);
		assertEquals(Arrays.asList("星空情侣T恤", "纯棉情侣T恤", "情侣钥匙扣"), names(grid));
		pullUp(grid);
		waitUntil(() -> "没有更多了".equals(latestToast()));
		assertEquals(3, names(grid).size());
		assertEquals(0, details.pageIndex); // asked for again next

		GridView cells = grid.getRefreshableView();
		cells.setSelection(0);
		idle();
		// Cell 0 is one of the app's own goods, so it starts GoodsDetail with goods_id 1; cell 2
		// starts nothing, and the only trace is the ItemService log line, which is why the log is
		// cleared first and entry 0 is read.
		cells.performItemClick(cells.getChildAt(0), 0, 0);
		assertEquals(1, nextStarted(GoodsDetail.class).getIntExtra("goods_id", 0));
		ShadowLog.clear();
		cells.performItemClick(cells.getChildAt(2), 2, 0);
		assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertTrue(ShadowLog.getLogsForTag("ItemService").get(0).msg.contains("41234567802 not paid"));

		// searching again: tags match too, and the keyword is kept
		EditText keywords = (EditText) details.findViewById(R.id.tv_title);
		keywords.setText("萌宠");
		details.findViewById(R.id.bt_search).performClick();
		// The wait compares whole name lists, so it holds only once the earlier results have been
		// replaced.
		waitUntil(() -> names(grid).equals(Arrays.asList("猫咪V领T恤", "定制小米 4 手机壳")));
		assertEquals("萌宠", DatabaseHelper.getInstance(details).searchHistory.get(0));

		// A query with no match shows the empty layout and hides the grid.
		keywords.setText("没有这件");
		details.findViewById(R.id.bt_search).performClick();
		waitUntil(() -> details.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, grid.getVisibility());
	}
}
