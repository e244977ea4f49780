package com.calrefen.online;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.*;
import android.widget.*;

import com.calrefen.online.widget.CustomActionBar;
import com.handmark.pulltorefresh.library.*;
import com.ixtelin.client.model.message.*;
import com.ixtelin.client.model.pojo.*;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.impl.ServiceFactory;
import com.ixtelin.service.util.SystemInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Helpers of the guide, subject and community tests. */
abstract class ContentTest extends AppTest {

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The page fragment a FragmentPagerAdapter put at pos of the pager. */
	static Fragment page(FragmentManager fm, int pager, int pos) {
		return fm.findFragmentByTag("android:switcher:" + pager + ":" + pos);
	}

	/** Starts what `from` started as the system does: `from` pauses, the extras arrive as copies. */
	<T extends Activity> T followFrom(Activity from, Class<T> type) {
		new Instrumentation().callActivityOnPause(from);
		Parcel p = Parcel.obtain();
		nextStarted(type).writeToParcel(p, 0);
		p.setDataPosition(0);
		Intent copy = Intent.CREATOR.createFromParcel(p);
		p.recycle();
		return launch(type, copy);
	}

	/** A service call made as the app makes it, waited for. */
	@SuppressWarnings("unchecked")
	static <T> T call(Consumer<ServiceCallBack<T>> request) {
		final LinkedBlockingQueue<Object> q = new LinkedBlockingQueue<Object>();
		request.accept(new ServiceCallBack<T>() {
			public void callBack(T t) {
				q.add(t == null ? "no reply" : t);
			}
		});
		try {
			return (T) q.poll(10, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	static GuideSubject subject(int id) {
		GuidSubjectDesResp r = call(cb -> ServiceFactory.getGuidSubjectDesService().asyncObtainGuidSubjectDes(id, cb));
		return r.getBody().getGuideSubject();
	}

	static Goods goods(int id) {
		GoodsDesResp r = call(cb -> ServiceFactory.getGoodsDesService().asyncObtainGoodsDes(0, id, cb));
		return r.getBody().getGoods();
	}

	static int comments(int goodsId) {
		CommentListResp r = call(cb -> ServiceFactory.getCommentListService().asyncObtainCommentList(goodsId, cb));
		return r.getBody().getComments().size();
	}

	/** The picture came from the server replacement into the image loader's memory. */
	static boolean shown(String path) {
		return !MemoryCacheUtils.findCachedBitmapsForImageUri(SystemInfo.IMAGE_BASE_URL + path,
				ImageLoader.getInstance().getMemoryCache()).isEmpty();
	}

	/** The Alibaba trade stand-in was asked for the item and answered unpaid; no paid message showed. */
	static void unpaid(String itemId) {
		boolean asked = false;
		for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("ItemService")) {
			asked |= i.msg.equals("no trade service: item " + itemId + " not paid");
		}
		assertTrue(asked);
		assertNotEquals("支付成功", latestToast());
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void rightAction(Activity a) {
		((CustomActionBar) a.findViewById(R.id.action_bar)).getRightView().getChildAt(0).performClick();
	}

	static View dialog(int id) {
		return ShadowDialog.getLatestDialog().findViewById(id);
	}

	/** The rows of a list, without the headers and footers the list adds. */
	static int rows(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	/** The row view of an adapter position, scrolled into sight. */
	static View row(AbsListView list, int position) {
		list.setSelection(position);
		relayout(list);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** A finger tap on a row of a list, as the list and the row receive it. */
	static void tap(AbsListView list, int position) {
		View r = row(list, position);
		float x = r.getLeft() + r.getWidth() / 2, y = r.getTop() + r.getHeight() / 2;
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
			list.dispatchTouchEvent(e);
			e.recycle();
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static void relayout(View v) {
		v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
		v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
	}

	/** The page a paged list asks for next, kept by the fragment or screen that loads it. */
	static int pageIndex(Object owner) throws Exception {
		Field f = owner.getClass().getDeclaredField("pageIndex");
		f.setAccessible(true);
		return f.getInt(owner);
	}

	/** A finger drag over a pull-to-refresh view: down at the top, or up once scrolled to the end. */
	static void pull(PullToRefreshBase<?> view, boolean fromEnd) {
		View inner = view.getRefreshableView();
		if (inner instanceof ListView) {
			row((ListView) inner, 0);
			for (int i = 0; fromEnd && i < 100; i++) {
				((ListView) inner).scrollListBy(50);
				relayout(inner);
			}
		} else {
			inner.scrollTo(0, fromEnd ? 100000 : 0);
		}
		float x = view.getWidth() / 2, y = view.getHeight() / 2, d = fromEnd ? -1 : 1;
		float[] ys = { y, y + d * 40, y + d * 50, y + d * 60, y + d * 400 };
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, x, ys[Math.min(i, ys.length - 1)], 0);
			view.dispatchTouchEvent(e);
			e.recycle();
		}
	}
}
