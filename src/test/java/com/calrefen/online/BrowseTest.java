package com.calrefen.online;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixtelin.service.ServiceCallBack;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.robolectric.shadows.ShadowInstrumentation;

/** Helpers of the goods and search tests: moving between screens as the host does, pulls, service calls. */
public abstract class BrowseTest extends AppTest {

	/** The app started the next screen from this one: this one pauses (and gets no replies), the next starts. */
	protected <T extends Activity> T go(Activity from, Class<T> type) {
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(from);
		return follow(type);
	}

	/** Back from the top screen to the one below it. */
	protected static void back(Activity top, Activity below) {
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(top);
		top.finish();
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(below);
		idle();
	}

	/** The five-tab screen with its home grid loaded. */
	protected GridView home() {
		MainActivity2 main = launch(MainActivity2.class);
		final GridView grid = (GridView) main.findViewById(R.id.gv_custommer_works);
		waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		return grid;
	}

	/** Taps the picture of a home grid row and waits for the goods detail to load. */
	protected GoodsDetail detailFromHome(GridView grid, int row) {
		((ViewPager) grid.getChildAt(row).findViewById(R.id.viewPager)).getChildAt(0).performClick();
		final GoodsDetail detail = go((Activity) grid.getContext(), GoodsDetail.class);
		waitUntil(() -> detail.goods != null);
		return detail;
	}

	/** Scrolls the grid to its end and pulls on: the pull view takes the drag over from its grid. */
	protected static void pullUp(PullToRefreshGridView view) {
		view.getRefreshableView().setSelection(view.getRefreshableView().getCount() - 1);
		idle();
		long t = SystemClock.uptimeMillis();
		int x = view.getWidth() / 2, y = view.getHeight() - 10;
		view.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 60; i++) {
			MotionEvent move = MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 5, 0);
			if (view.onInterceptTouchEvent(move)) {
				view.onTouchEvent(move);
			}
		}
		view.onTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, y - 300, 0));
	}

	/** Runs a service call of the app and returns its reply. */
	@SuppressWarnings("unchecked")
	protected static <T> T reply(Consumer<ServiceCallBack<T>> call) throws InterruptedException {
		final LinkedBlockingQueue<Object> replies = new LinkedBlockingQueue<Object>();
		call.accept(new ServiceCallBack<T>() {
			@Override
			public void callBack(T resp) {
				replies.add(resp == null ? "no reply" : resp);
			}
		});
		return (T) replies.poll(10, TimeUnit.SECONDS);
	}
}
