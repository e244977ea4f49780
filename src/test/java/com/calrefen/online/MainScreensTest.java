/*
 * Checks the two main activities: MainActivity with three pages and MainActivity2 with five. The
 * tests keep the tab radios, the pager's current page and the action bar's title and left and
 * right buttons in step, and the buttons must start the expected screens. Page content comes from
 * the local server held in server; one test stops it and starts it again on the same port. settle
 * advances the main looper's clock by a second so pager scrolls and delayed work finish, while
 * waitUntil polls for loads that arrive later.
 */
package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixtelin.client.model.message.ReqHead.ActionType;
import com.calrefen.online.util.PreferenceHelper;
import com.ixtelin.client.model.pojo.GuideFirst;

import java.time.Duration;

import localserver.LocalServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The two main screens: their tabs, title buttons, made buttons, popup, badge and back key. */
public class MainScreensTest extends AppTest {

	/** Lets the clock run a second, so a pager's page scroll ends. */
	static void settle() {
		// idleFor moves the paused looper's clock forward and runs every task that falls due in
		// that second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static void tab(Activity a, int radioId) {
		a.findViewById(radioId).performClick();
		// Settling after the click lets the pager finish moving to the tab's page before anything
		// is checked.
		settle();
	}

	static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.actionbar_title)).getText().toString();
	}

	/** True when a TextView under the root shows the text. */
	static boolean shows(View v, String text) {
		// Searches depth first through every level under the root and stops at the first match.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (shows(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	static void waitShows(final View root, final String text) {
		waitUntil(new Check() {
			public boolean done() {
				// Rechecked on each poll, because the text arrives only once the page has loaded.
				return shows(root, text);
			}
		});
	}

	static Fragment page(Activity a, int index) {
		ViewPager pager = (ViewPager) a.findViewById(R.id.main_ViewPager);
		return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
	}

	static View badge(Activity a) {
		// The badge is the second child of the left button's parent.
		return ((ViewGroup) a.findViewById(R.id.btn_left).getParent()).getChildAt(1);
	}

	@Test
	public void mainActivityShowsThreeTabsInStepWithTheTitleButtonsAndTheMadeButton() {
		MainActivity main = launch(MainActivity.class);
		ViewPager pager = (ViewPager) main.findViewById(R.id.main_ViewPager);
		assertEquals(3, pager.getAdapter().getCount());
		// Guide and custom-made radios are hidden, leaving three visible tabs for the three pages.
		assertEquals(View.INVISIBLE, main.findViewById(R.id.radio_guide).getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.radio_coustom_made).getVisibility());
		// home: GuideListFragment lists the guide subjects under the HOME banners and subject types
		waitShows(page(main, 0).getView(), "情侣T恤精选");
		assertTrue(shows(page(main, 0).getView(), "旅行"));

		// On the home page the right button opens search and the made button opens
		// CustomMadeActivity.
		main.findViewById(R.id.btn_right).performClick();
		nextStarted(SearchActivity.class);
		main.findViewById(R.id.btn_made).performClick();
		nextStarted(CustomMadeActivity.class);

		tab(main, R.id.radio_community);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(main.getString(R.string.main_community), title(main));
		waitShows(page(main, 1).getView(), "全部");

		// Moving the pager directly must check the matching radio and change the title, the
		// reverse of a tab click.
		pager.setCurrentItem(2);
		settle();
		assertEquals(R.id.radio_me, ((RadioGroup) main.findViewById(R.id.main_tab_RadioGroup)).getCheckedRadioButtonId());
		assertEquals(main.getString(R.string.main_me), title(main));
		// The left button shows on the me page and is hidden again back on home.
		assertEquals(View.VISIBLE, main.findViewById(R.id.btn_left).getVisibility());
		assertTrue(shows(page(main, 2).getView(), main.getString(R.string.login_regist)));
		main.findViewById(R.id.btn_left).performClick();
		nextStarted(LoginActivity.class);
		main.findViewById(R.id.btn_right).performClick();
		nextStarted(SettingsActivity.class);

		tab(main, R.id.radio_home);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.btn_left).getVisibility());
	}

	@Test
	public void aLoginMadeElsewhereReachesMainActivityWhenItResumes() throws Exception {
		MainActivity main = launch(MainActivity.class);
		tab(main, R.id.radio_me);
		signIn("13911112222", "secret1");
		// The sign-in happened after the activity started, so only the pause and resume make it
		// notice; the left button then opens messages rather than login.
		main.onPause();
		main.onResume();
		main.findViewById(R.id.btn_left).performClick();
		nextStarted(MessageActivity.class);
	}

	@Test
	public void theUnreadBadgeComparesTheLatestMessageTimeWithTheStoredOneAndHonoursTheSetting() throws Exception {
		signIn("13911112222", "secret1"); // registering leaves a welcome message
		final MainActivity main = launch(MainActivity.class);
		final PreferenceHelper user = new PreferenceHelper(main, "config_user_info");
		tab(main, R.id.radio_me);
		waitUntil(new Check() {
			public boolean done() {
				return badge(main).getVisibility() == View.VISIBLE;
			}
		});
		// By the time the badge shows, the latest message time has been stored.
		String seen = user.getString("config_user_lastest_tidding_time");
		assertFalse(seen.isEmpty());

		main.findViewById(R.id.btn_left).performClick(); // opening the messages clears it
		nextStarted(MessageActivity.class);
		assertEquals(View.GONE, badge(main).getVisibility());

		// the same time again: no dot
		final int asked = LocalServer.answered(ActionType.TIDDING_LASTEST_TIME);
		tab(main, R.id.radio_community);
		tab(main, R.id.radio_me);
		waitUntil(new Check() {
			public boolean done() {
				return LocalServer.answered(ActionType.TIDDING_LASTEST_TIME) > asked;
			}
		});
		// The reply is handled after the server counts the request, so a short real sleep plus
		// settle lets it reach the screen before the badge is read.
		SystemClock.sleep(300);
		settle();
		assertEquals(View.GONE, badge(main).getVisibility());

		// receiving messages switched off: not even asked
		new PreferenceHelper(main, "preference_setting").putBoolean("preference_setting_receive_msg", false);
		// With the stored time cleared any answer would show the dot, so the dot staying hidden
		// and the count staying at one more than before shows that no request was made.
		user.putString("config_user_lastest_tidding_time", "");
		tab(main, R.id.radio_community);
		tab(main, R.id.radio_me);
		SystemClock.sleep(300);
		settle();
		assertEquals(asked + 1, LocalServer.answered(ActionType.TIDDING_LASTEST_TIME));
		assertEquals(View.GONE, badge(main).getVisibility());
	}

	@Test
	public void backTwiceLeavesTheApp() {
		MainActivity main = launch(MainActivity.class);
		// The flag is static, so it is reset in case an earlier test left it set.
		MainActivity.backPressedOnce = false;
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", latestToast());
		assertFalse(main.isFinishing());
		// the second press ends the process: a security manager turns System.exit into an exception
		SecurityManager before = System.getSecurityManager();
		try {
			System.setSecurityManager(new SecurityManager() {
				@Override
				public void checkExit(int status) {
					throw new SecurityException("exit " + status);
				}

				@Override
				public void checkPermission(java.security.Permission perm) {
				}
			});
		} catch (UnsupportedOperationException newerJdk) {
			// Where the JVM refuses to install a security manager, the test is skipped rather than
			// failed.
			org.junit.Assume.assumeNoException(newerJdk);
		}
		try {
			main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// Reached only if the second press did not try to exit.
			throw new AssertionError("System.exit was not called");
		} catch (SecurityException expected) {
			assertEquals("exit 0", expected.getMessage());
		} finally {
			// Restores the previous manager so later tests can exit normally.
			System.setSecurityManager(before);
		}
		// The activity was finished before the process exit was attempted.
		assertTrue(main.isFinishing());
	}

	@Test
	public void mainActivity2ShowsItsFiveTabsFromTheServer() {
		MainActivity2 main = launch(MainActivity2.class);
		// home: HOME banners and the home goods grid
		View home = page(main, 0).getView();
		waitShows(home, "定制小米 4 手机壳");
		assertEquals(6, ((GridView) home.findViewById(R.id.gv_custommer_works)).getAdapter().getCount());
		ViewPager banners = (ViewPager) home.findViewById(R.id.ms_ad_scroll).findViewById(R.id.viewPager);
		assertEquals(3, banners.getAdapter().getCount());
		touch(banners, MotionEvent.ACTION_DOWN, 1, 1); // holds the auto scroll
		// The banner page click starts ProjectGoods with its subject's id.
		banners.setCurrentItem(1);
		banners.getChildAt(0).performClick(); // a subject
		assertEquals(1, nextStarted(ProjectGoods.class).getIntExtra("id", 0));

		// guide: subjects, then hot guide goods on its second tab
		tab(main, R.id.radio_guide);
		assertEquals(main.getString(R.string.main_guide), title(main));
		View guide = page(main, 1).getView();
		waitShows(guide, "情侣T恤精选");
		// The hot tab shows hot guide goods only, so a goods item that is not hot must be absent.
		guide.findViewById(R.id.radio_hot).performClick();
		settle();
		waitShows(guide, "生日音乐盒");
		assertFalse(shows(guide, "旅行充电宝")); // not a hot one

		// custom-made: the STYLE_FIRST grid, whose items open the made screen
		tab(main, R.id.radio_coustom_made);
		assertEquals(main.getString(R.string.main_custom_made), title(main));
		View made = page(main, 2).getView();
		waitShows(made, "马克杯");
		GridView grid = (GridView) made.findViewById(R.id.grid_content);
		assertEquals(3, grid.getAdapter().getCount());
		// A tap on the second style opens the made screen, carrying that style's StyleFirst.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals("马克杯", ((com.ixtelin.client.model.pojo.StyleFirst) nextStarted(MadeActivity.class)
				.getSerializableExtra("EXTRA_STYLE_FIRST")).getName());

		// community and me, kept in step when the pages are swiped
		ViewPager pager = (ViewPager) main.findViewById(R.id.main_ViewPager);
		pager.setCurrentItem(3);
		settle();
		assertEquals(main.getString(R.string.main_community), title(main));
		waitShows(page(main, 3).getView(), "萌宠");
		pager.setCurrentItem(4);
		settle();
		assertEquals(R.id.radio_me, ((RadioGroup) main.findViewById(R.id.main_tab_RadioGroup)).getCheckedRadioButtonId());
		assertTrue(shows(page(main, 4).getView(), main.getString(R.string.login_regist)));
		// The shopping-cart row on the me page opens the cart.
		page(main, 4).getView().findViewById(R.id.layout_shopping_cart).performClick();
		nextStarted(MyShoppingCart.class);
		main.findViewById(R.id.btn_left).performClick();
		nextStarted(LoginActivity.class);
		main.findViewById(R.id.btn_right).performClick();
		nextStarted(SettingsActivity.class);
	}

	@Test
	public void withoutTheServerTheHomeTabShowsATipWhoseTapLoadsAgain() throws Exception {
		// The port is kept so the server comes back at the same address the app uses.
		int port = server.getPort();
		server.stop();
		MainActivity2 main = launch(MainActivity2.class);
		final View tip = page(main, 0).getView().findViewById(R.id.empty_tip_content);
		waitUntil(new Check() {
			public boolean done() {
				return tip.getVisibility() == View.VISIBLE;
			}
		});
		server = localserver.LocalServer.start(port);
		tip.performClick();
		// The tap hides the tip at once, before the reload answers.
		assertEquals(View.GONE, tip.getVisibility());
		waitShows(page(main, 0).getView(), "星空情侣T恤");
	}

	@Test
	public void theFloatingMadeButtonOpensTheMadeScreenAndCanBeDraggedWithoutOpeningIt() {
		MainActivity2 main = launch(MainActivity2.class);
		// Settling lets the floating button get its position and size.
		settle();
		FrameLayout content = (FrameLayout) main.findViewById(R.id.flay_main_con);
		// The floating button is the last child of the content frame.
		View button = content.getChildAt(content.getChildCount() - 1);
		assertTrue(button.getWidth() < content.getWidth() / 2);
		button.performClick();
		nextStarted(CustomMadeActivity.class);

		int left = button.getLeft();
		int top = button.getTop();
		long t = SystemClock.uptimeMillis();
		float x = left + 10;
		float y = top + 10;
		// A drag of -100,-80 with explicit event times: the button's layout follows the finger.
		button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 100, y - 80, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - 100, y - 80, 0));
		assertEquals(left - 100, button.getLeft());
		assertEquals(top - 80, button.getTop());
		// The earlier click's start was already taken by nextStarted, so nothing here shows that
		// the drag opened no screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void theCategoryPopupOnTheGuideTabOpensTheSecondLevel() {
		MainActivity2 main = launch(MainActivity2.class);
		tab(main, R.id.radio_guide);
		main.findViewById(R.id.btn_left).performClick();
		// The shadow application keeps the last popup shown.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		waitShows(popup.getContentView(), "家居");
		AdapterView<?> grid = (AdapterView<?>) popup.getContentView().findViewById(R.id.grid);
		assertEquals(3, grid.getAdapter().getCount());
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals("家居", ((GuideFirst) nextStarted(GuideSecondActivity.class).getSerializableExtra("guide_first")).getName());
		// Choosing a category closes the popup.
		assertFalse(popup.isShowing());
	}
}
