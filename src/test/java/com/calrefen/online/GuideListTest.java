/*
 * Tests for the home subject list in MainActivity, SubjectList and ProjectGoods, run against
 * ContentTest's local server. home() launches MainActivity and keeps the home page's pull list,
 * its inner ListView and its type strip in fields for the tests to use. Rows are counted and read
 * after the list's header views. Likes, hits, shares and page indexes are checked both on the
 * screens and in the server's subject records.
 */
package com.calrefen.online;

import static org.junit.Assert.*;

import android.content.*;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.calrefen.online.fragment.ProjectGoodsFragment;
import com.handmark.pulltorefresh.library.*;
import com.ixtelin.client.model.message.*;
import com.ixtelin.client.model.pojo.*;
import com.ixtelin.service.impl.ServiceFactory;

import org.junit.Test;

/** The home subject list (GuideListFragment in MainActivity), SubjectList and ProjectGoods. */
public class GuideListTest extends ContentTest {

	/**
	 * Set by home() and used by the first two tests. The third test shadows pull and list with
	 * locals of its own.
	 */
	MainActivity main;
	PullToRefreshListView pull;
	ListView list;
	ViewGroup types;

	/** MainActivity with its home tab loaded. */
	void home() {
		main = launch(MainActivity.class);
		View home = page(main.getSupportFragmentManager(), R.id.main_ViewPager, 0).getView();
		pull = (PullToRefreshListView) home.findViewById(R.id.pull_refresh_scrollview);
		list = pull.getRefreshableView();
		types = (ViewGroup) home.findViewById(R.id.layout_type);
		// Waits until both loads are done: three subject types and four subject rows.
		waitUntil((Check) () -> types.getChildCount() == 3 && rows(list) == 4);
	}

	@Test
	public void homeShowsBannersTypesAndSubjectsAndOpensThem() throws Exception {
		home();
		assertEquals("生日", text(types.getChildAt(1), R.id.item_text));
		// The slider's first child holds the banner views. Banner 1 opens ProjectGoods with id 1,
		// and banner 0 opens a web view of type 1 carrying the activity.
		ViewGroup slider = (ViewGroup) ((ViewGroup) main.findViewById(R.id.slider)).getChildAt(0);
		slider.getChildAt(1).performClick();
		assertEquals(1, nextStarted(ProjectGoods.class).getIntExtra("id", 0));
		slider.getChildAt(0).performClick();
		Intent web = nextStarted(WebviewActivity.class);
		assertEquals(1, web.getIntExtra("webview_type", 0));
		assertEquals("新人有礼", ((ActivityBean) web.getSerializableExtra("content")).getName());
		types.getChildAt(1).performClick();
		assertEquals("生日", ((SubjectType) nextStarted(SubjectList.class).getSerializableExtra("subject_type")).getName());

		// Row positions count the list's header views, so the first subject sits at
		// getHeaderViewsCount().
		View first = row(list, list.getHeaderViewsCount());
		assertEquals("情侣T恤精选", text(first, R.id.tv_item_des));
		first.performClick();
		// The browse count in the row rises to 1 as soon as it is tapped.
		assertEquals("1人浏览", text(first, R.id.tv_item_eyes));
		ProjectGoods pg = followFrom(main, ProjectGoods.class);
		final ViewPager pager = (ViewPager) pg.findViewById(R.id.viewpager);
		waitUntil((Check) () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
		assertEquals("情侣T恤精选", text(page(pg.getSupportFragmentManager(), R.id.viewpager, 0).getView(), R.id.subject_title));
		waitUntil((Check) () -> shown("guide/subject4_bg.png"));
		page(pg.getSupportFragmentManager(), R.id.viewpager, 1).getView().findViewById(R.id.text_next).performClick();
		// The Next button on the second page leads to the item that unpaid checks. The server then
		// records one hit for subject 4.
		unpaid("41234567801");
		waitUntil((Check) () -> subject(4).getHits() == 1);
	}

	@Test
	public void homeLikeTappedTwiceGetsAlreadyLikedAndPullReloads() throws Exception {
		signIn("13911112222", "abc123");
		home();
		final int head = list.getHeaderViewsCount();
		final TextView up = (TextView) row(list, head).findViewById(R.id.tv_item_up_count);
		// Two quick taps: the second gets the already-liked toast, and both the row and the server
		// keep a single like.
		up.performClick();
		up.performClick();
		waitUntil((Check) () -> "已经点过赞了".equals(latestToast()) && "1".equals(up.getText().toString()));
		assertEquals(1, subject(4).getPraises());

		// A like made through the service, outside the screen, shows up only after the pull-down
		// refresh reloads the list.
		ContentTest.<GuidSubjectUpResp>call(cb -> ServiceFactory.getGuidSubjectUpService().asyncObtainGuidSubjectUp(1, 3, cb));
		pull(pull, false);
		waitUntil((Check) () -> "1".equals(text(row(list, head + 1), R.id.tv_item_up_count)));
		// isUp is true only for the row this user liked.
		assertTrue(((GuideSubject) list.getAdapter().getItem(head)).isUp());
		assertFalse(((GuideSubject) list.getAdapter().getItem(head + 1)).isUp());
	}

	@Test
	public void subjectListOfATypePagesLikesAndOpens() throws Exception {
		signIn("13911112222", "abc123");
		home();
		types.getChildAt(0).performClick();
		SubjectList sl = followFrom(main, SubjectList.class);
		PullToRefreshListView pull = (PullToRefreshListView) sl.findViewById(R.id.pull_refresh_scrollview);
		final ListView list = pull.getRefreshableView();
		final int head = list.getHeaderViewsCount();
		waitUntil((Check) () -> rows(list) == 2);
		assertEquals("七夕情侣好物", text(row(list, head + 1), R.id.tv_item_des));
		// Pulling up past the last page gives a no-more toast and keeps two rows.
		pull(pull, true);
		waitUntil((Check) () -> "没有更多了".equals(latestToast()));
		assertEquals(2, rows(list));
		assertEquals(0, sl.pageIndex); // the next pull asks for the same page again

		final View first = row(list, head);
		first.findViewById(R.id.tv_item_up_count).performClick();
		waitUntil((Check) () -> "1".equals(text(first, R.id.tv_item_up_count)));
		assertEquals(1, subject(4).getPraises());
		// A like in SubjectList also updates the same subject's row in the home list.
		waitUntil((Check) () -> "1".equals(text(row(this.list, this.list.getHeaderViewsCount()), R.id.tv_item_up_count)));
		first.performClick();
		assertEquals(4, ((GuideSubject) nextStarted(ProjectGoods.class).getSerializableExtra("guide_subject")).getId());

		// a failed page too is asked for again
		pullWithTheServerDown(pull, true);
		// As with an empty page, a failed request leaves pageIndex at 0.
		assertEquals(0, sl.pageIndex);
	}

	@Test
	public void subjectGoodsPageByIdGoesOnAndShares() throws Exception {
		signIn("13911112222", "abc123");
		// Opened by id 1, the screen loads three goods pages, and its index label reads current |
		// total.
		final ProjectGoods pg = launch(ProjectGoods.class, new Intent(app(), ProjectGoods.class).putExtra("id", 1));
		final ViewPager pager = (ViewPager) pg.findViewById(R.id.viewpager);
		waitUntil((Check) () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
		assertEquals("1 | 3", text(pg, R.id.text_index));
		assertEquals("七夕情侣好物", text(page(pg.getSupportFragmentManager(), R.id.viewpager, 0).getView(), R.id.subject_title));
		waitUntil((Check) () -> shown("guide/subject1_bg.png"));
		pager.setCurrentItem(2);
		idle();
		assertEquals("3 | 3", text(pg, R.id.text_index));
		// the host re-creates the page fragments by class name, e.g. after a rotation
		Fragment.instantiate(pg, ProjectGoodsFragment.class.getName());
		// The Fragment.instantiate call just above succeeds only if ProjectGoodsFragment has a
		// public no-argument constructor; otherwise it throws.
		View p2 = page(pg.getSupportFragmentManager(), R.id.viewpager, 2).getView();
		assertEquals("星空情侣T恤", text(p2, R.id.text_title));
		p2.findViewById(R.id.text_next).performClick();
		assertEquals(1, nextStarted(GoodsDetail.class).getIntExtra("goods_id", 0));

		// The right action opens the share dialog. Sharing to WeChat friends records one share for
		// subject 1.
		rightAction(pg);
		dialog(R.id.tv_share_wechat_friend).performClick();
		waitUntil((Check) () -> "分享成功".equals(latestToast()));
		assertEquals(1, subject(1).getShares());
	}
}
