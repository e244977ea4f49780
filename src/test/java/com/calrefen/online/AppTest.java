package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixtelin.client.model.message.RegisterResp;
import com.ixtelin.client.model.pojo.User;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.impl.ServiceFactory;
import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests. It runs the server replacement on this machine and does the host's part:
 * it starts activities, follows the ones the app starts, and runs the main looper until the
 * replies the app waits for have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected LocalServer server;

	private final List<Activity> activities = new ArrayList<Activity>();

	/** A condition waitUntil polls. */
	public interface Check {
		boolean done();
	}

	/**
	 * The server listens on the port of the manifest's SERVER_ADDRESS; a run given
	 * -Dserver.port=N (e.g. two builds on one machine) moves both the server and that setting.
	 */
	@Before
	public void startServer() throws Exception {
		int port = Integer.getInteger("server.port", LocalServer.DEFAULT_PORT);
		server = LocalServer.start(port);
		if (port != LocalServer.DEFAULT_PORT) {
			Application app = RuntimeEnvironment.getApplication();
			shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
					.applicationInfo.metaData.putString("SERVER_ADDRESS", "http://127.0.0.1:" + port);
			SystemInfo.init(app);
		}
	}

	/** A pull on a paged list while the server is down, waited out until the list gives up. */
	protected void pullWithTheServerDown(PullToRefreshBase<?> view, boolean fromEnd) throws Exception {
		int port = server.getPort();
		server.stop();
		ContentTest.pull(view, fromEnd);
		waitUntil(() -> !view.isRefreshing());
		server = LocalServer.start(port);
	}

	@After
	public void finishAll() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (!activities.get(i).isFinishing()) {
				activities.get(i).finish();
			}
		}
		idle();
		server.stop();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the check holds; replies come from the pool threads. */
	protected static void waitUntil(Check check) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			idle();
			if (check.done()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	protected <T extends Activity> T launch(Class<T> type) {
		return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	protected <T extends Activity> T launch(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		activities.add(activity);
		return activity;
	}

	/** The activity the app started last, checked to be of the given class. */
	protected Intent nextStarted(Class<? extends Activity> type) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no activity was started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Starts the activity the app started last, as the host does. */
	protected <T extends Activity> T follow(Class<T> type) {
		return launch(type, nextStarted(type));
	}

	/** One touch event at (x, y), as the view receives it from the window. */
	protected static void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	protected static String latestToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Registers a user at the server through the app's service and signs it in on the device. */
	protected User signIn(String phone, String password) throws InterruptedException {
		final LinkedBlockingQueue<Object> replies = new LinkedBlockingQueue<Object>();
		ServiceFactory.getRegisterService().asyncObtainRegister(phone, password, "1234",
				new ServiceCallBack<RegisterResp>() {
					@Override
					public void callBack(RegisterResp resp) {
						replies.add(resp == null ? "no reply" : resp);
					}
				});
		Object reply = replies.poll(10, TimeUnit.SECONDS);
		User user = ((RegisterResp) reply).getBody().getUser();
		new PreferenceHelper(RuntimeEnvironment.getApplication(), "config_user_info")
				.putString("config_user", new Gson().toJson(user));
		return user;
	}
}
