/*
 * Exercises the settings screen opened from the Me tab and each page it leads to: switches, cache
 * clearing, the version row, about, the contact dialog, feedback, password change and sign-out.
 * Small helpers wrap the gestures the screen needs, reusing the tap and type helpers of
 * AccountTest and ProfileTest, and the checks read preferences, the local database, LocalServer
 * and Robolectric's started-activity, dialog and toast records. Tests that change the server's
 * offered version rely on seedVersion resetting it to null and 0 after each test, so no version
 * leaks into the next one.
 */
package com.calrefen.online;

import static com.calrefen.online.AccountTest.meTab;
import static com.calrefen.online.AccountTest.storedUser;
import static com.calrefen.online.AccountTest.tap;
import static com.calrefen.online.AccountTest.type;
import static com.calrefen.online.ProfileTest.tapIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.text.InputType;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.calrefen.online.cache.disk.CacheManager;
import com.calrefen.online.data.local.DatabaseHelper;
import com.calrefen.online.util.PreferenceHelper;
import com.calrefen.online.widget.CustomActionBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixtelin.client.model.pojo.Feedback;

import java.io.File;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings hub opened from the Me tab, and what it leads to. */
public class SettingsTest extends AppTest {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Launches MainActivity, switches to the Me tab, presses its right button, then follows to the
	 * SettingsActivity that starts.
	 */
	SettingsActivity openSettings() {
		tap(meTab(launch(MainActivity.class)), R.id.btn_right);
		return follow(SettingsActivity.class);
	}

	/** A tap on a switch, which the screen tells from a setChecked by isPressed. */
	static void toggle(Activity a, int id) {
		CheckBox box = (CheckBox) a.findViewById(id);
		box.setPressed(true);
		box.performClick();
		// Releasing the press matters: left pressed, later programmatic changes to the box would
		// read as taps too.
		box.setPressed(false);
	}

	/**
	 * Clicks the first child of the custom action bar's left view, then idles so the screen's
	 * reaction has run before the caller checks it.
	 */
	static void back(Activity a) {
		((CustomActionBar) a.findViewById(R.id.action_bar)).getLeftView().getChildAt(0).performClick();
		idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Polls until the label equals the text exactly, for labels that are set only after a server
	 * reply.
	 */
	void waitText(final Activity a, final int id, final String text) {
		waitUntil(new Check() {
			public boolean done() {
				return text.equals(text(a, id));
			}
		});
	}

	@After
	public void seedVersion() {
		// As an @After method it also runs after a failing test.
		LocalServer.setVersion(null, 0);
	}

	@Test
	public void settingsHubStoresSwitchesClearsCacheShowsVersionAndAbout() throws Exception {
		signIn("13911115555", "abcdef");
		// A 2048-byte cached picture, a key in the data-model preferences and a search keyword are
		// planted first, so clearing the cache has something of each kind to remove.
		File picture = new File(CacheManager.getImageDir(), "t.jpg");
		java.nio.file.Files.write(picture.toPath(), new byte[2048]);
		new PreferenceHelper(app(), "PREFERENCE_DATA_MODEL").putString("k", "v");
		DatabaseHelper.getInstance(app()).addKeyword("T恤");
		SettingsActivity settings = openSettings();
		// The version row is filled only after the version check returns, so the test waits for
		// the up-to-date text before going on.
		waitText(settings, R.id.tv_version_tip, settings.getString(R.string.version_is_lastest));

		// Both switches start checked, one tap each unchecks them, and the stored flags read
		// false; true is passed as the default so a key that was never written would fail.
		toggle(settings, R.id.cb_update_pwd);
		toggle(settings, R.id.check_work);
		PreferenceHelper prefs = new PreferenceHelper(app(), "preference_setting");
		assertFalse(prefs.getBoolean("preference_setting_receive_msg", true));
		assertFalse(prefs.getBoolean("preference_setting_public_works", true));

		assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_discCache_size).getVisibility());
		// Clearing deletes the picture, blanks the preference to "", empties search history and
		// hides the size label, which was visible before.
		tap(settings, R.id.rlay_delete_cache_panel);
		assertEquals("清除缓存成功", latestToast());
		assertFalse(picture.exists());
		assertEquals("", new PreferenceHelper(app(), "PREFERENCE_DATA_MODEL").getString("k"));
		assertTrue(DatabaseHelper.getInstance(app()).searchHistory.isEmpty());
		assertEquals(View.GONE, settings.findViewById(R.id.tv_discCache_size).getVisibility());

		tap(settings, R.id.tv_about_us);
		assertEquals("星图V" + settings.getAppVersion(), text(settings, R.id.app_version));
		// Back from the about page returns to the hub rather than closing settings: the activity
		// is not finishing and the exit row shows again.
		back(settings);
		assertFalse(settings.isFinishing());
		assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_exit).getVisibility());
	}

	@Test
	public void newerVersionIsOfferedOnTheVersionRow() {
		// With the server offering version 1.1, code 2, the row shows the update text, and tapping
		// it opens a dialog titled with that same string.
		LocalServer.setVersion("1.1", 2);
		SettingsActivity settings = launch(SettingsActivity.class);
		waitText(settings, R.id.tv_version_tip, settings.getString(R.string.version_update));
		tap(settings, R.id.tv_version_tip);
		Dialog update = ShadowDialog.getLatestDialog();
		assertEquals(settings.getString(R.string.version_update),
				((TextView) update.findViewById(R.id.tv_exit_dialog_title)).getText().toString());
	}

	@Test
	public void signedOutSettingsRowsOpenLogin() {
		SettingsActivity settings = openSettings();
		// Signed out, the switch tap starts login instead, and both the box and its stored flag
		// stay true, so nothing changes without a user.
		toggle(settings, R.id.cb_update_pwd);
		nextStarted(LoginActivity.class);
		assertTrue(((CheckBox) settings.findViewById(R.id.cb_update_pwd)).isChecked());
		assertTrue(new PreferenceHelper(app(), "preference_setting").getBoolean("preference_setting_receive_msg", true));
		// The feedback and password rows each start login as well.
		for (int row : new int[] {R.id.tv_settings_suggest, R.id.setting_modify_psd}) {
			tap(settings, row);
			nextStarted(LoginActivity.class);
		}
	}

	@Test
	public void contactDialogDialsAndOpensQq() {
		SettingsActivity settings = openSettings();
		tap(settings, R.id.tv_settings_contact_us);
		Dialog contact = ShadowDialog.getLatestDialog();
		// The shown number ends with the one the dial intent then carries as a tel: URI under
		// ACTION_DIAL.
		assertTrue(((TextView) contact.findViewById(R.id.tv_contact_phone)).getText().toString().endsWith("010-12345678"));
		tapIn(contact, R.id.tv_contact_phone);
		Intent dial = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-12345678", dial.getDataString());

		tapIn(contact, R.id.tv_contact_qq);
		assertEquals(settings.getString(R.string.toast_unstall_QQ), latestToast());
		PackageInfo qq = new PackageInfo();
		qq.packageName = "com.tencent.mobileqq";
		shadowOf(app().getPackageManager()).installPackage(qq);
		tapIn(contact, R.id.tv_contact_qq); // installed, but with no launcher activity: nothing opens
		assertNull(shadowOf(app()).getNextStartedActivity());
		// Once the package has an activity with a MAIN and LAUNCHER filter, the third tap starts
		// exactly that component.
		ComponentName chat = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app().getPackageManager()).addActivityIfNotPresent(chat);
		shadowOf(app().getPackageManager()).addIntentFilterForActivity(chat, launcher);
		tapIn(contact, R.id.tv_contact_qq);
		assertEquals(chat, shadowOf(app()).getNextStartedActivity().getComponent());
	}

	@Test
	public void feedbackListsTheConversationAndSends() throws Exception {
		signIn("13911116666", "abcdef");
		SettingsActivity settings = openSettings();
		tap(settings, R.id.tv_settings_suggest);
		final ListView list = ((PullToRefreshListView) settings.findViewById(R.id.pull_refresh_scrollview)).getRefreshableView();
		// The first load ends when the loading indicator is gone, and the conversation starts
		// empty.
		waitUntil(new Check() {
			public boolean done() {
				return !settings.isLoadingShowing();
			}
		});
		assertEquals(0, feedbacks(list).getCount());
		tap(settings, R.id.layout_root); // hides the keyboard, with nothing focused yet
		// One commit with nothing typed, then one with only spaces: after 300 ms and an idle the
		// list is still empty and no loading shows, so neither was sent.
		tap(settings, R.id.btn_commit);
		type(settings, R.id.edit_suggest, "   ");
		tap(settings, R.id.btn_commit);
		Thread.sleep(300);
		idle();
		assertEquals(0, feedbacks(list).getCount());
		assertFalse(settings.isLoadingShowing()); // nothing was sent

		// A real message gives two rows, the user's message first and then a reply whose sender
		// nickname is 客服, and the input is cleared.
		type(settings, R.id.edit_suggest, "能做情侣款吗");
		tap(settings, R.id.btn_commit);
		waitUntil(new Check() {
			public boolean done() {
				return feedbacks(list).getCount() == 2;
			}
		});
		assertEquals("", text(settings, R.id.edit_suggest));
		assertEquals("能做情侣款吗", ((Feedback) feedbacks(list).getItem(0)).getContent());
		assertEquals("客服", ((Feedback) feedbacks(list).getItem(1)).getUser().getNickname());

		// a page that failed is asked for again on the next pull
		pullWithTheServerDown((PullToRefreshListView) settings.findViewById(R.id.pull_refresh_scrollview), false);
		// pageIndex is read from the fragment in the settings frame.
		assertEquals(0, ContentTest.pageIndex(settings.getSupportFragmentManager().findFragmentById(R.id.frame_layout_settings)));
	}

	/**
	 * Unwraps a HeaderViewListAdapter, which ListView uses once header or footer views are added,
	 * so counts and positions cover feedback items only.
	 */
	static Adapter feedbacks(ListView list) {
		Adapter a = list.getAdapter();
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	@Test
	public void changePasswordChecksTheOldOneThenSignsOut() throws Exception {
		signIn("13911117777", "abcdef");
		SettingsActivity settings = openSettings();
		tap(settings, R.id.setting_modify_psd);
		back(settings); // leaving before anything took focus
		tap(settings, R.id.setting_modify_psd);
		tap(settings, R.id.text_old_psd_show); // a shown password stays a text field
		assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) settings.findViewById(R.id.edit_old_psd)).getInputType() & InputType.TYPE_MASK_CLASS);
		// The toasts show the order of checks: empty old password first, then the five-character
		// new password, then a confirmation mismatch, then a wrong old password, each step
		// correcting the input that tripped the one before.
		tap(settings, R.id.btn_modify_psd);
		assertEquals(settings.getString(R.string.toast_input_old_psd), latestToast());
		type(settings, R.id.edit_old_psd, "abcdeX");
		type(settings, R.id.edit_new_psd, "12345");
		tap(settings, R.id.btn_modify_psd);
		assertEquals(settings.getString(R.string.toast_psd_is_illegal), latestToast());
		type(settings, R.id.edit_new_psd, "newpass2");
		type(settings, R.id.edit_sure_psd, "newpass3");
		tap(settings, R.id.btn_modify_psd);
		assertEquals(settings.getString(R.string.toast_sure_psd), latestToast());
		type(settings, R.id.edit_sure_psd, "newpass2");
		tap(settings, R.id.btn_modify_psd);
		assertEquals(settings.getString(R.string.toast_sure_old), latestToast());

		// With the right old password the server stores the new one, the stored user is cleared,
		// the screen finishes and login starts.
		type(settings, R.id.edit_old_psd, "abcdef");
		tap(settings, R.id.btn_modify_psd);
		waitUntil(new Check() {
			public boolean done() {
				return settings.isFinishing();
			}
		});
		assertEquals(settings.getString(R.string.toast_modify_psd_success), latestToast());
		assertEquals("newpass2", LocalServer.findUserByPhone("13911117777").getPassword());
		assertEquals("", storedUser());
		nextStarted(LoginActivity.class);
	}

	@Test
	public void thirdPartyUserHasNoPasswordRowAndLogsOut() {
		// A stored user with a thirdId hides the change-password row.
		new PreferenceHelper(app(), "config_user_info").putString("config_user",
				"{\"id\":1,\"thirdId\":\"QZone-local-user\",\"nickname\":\"QZone user\"}");
		SettingsActivity settings = openSettings();
		assertEquals(View.GONE, settings.findViewById(R.id.setting_modify_psd).getVisibility());
		// The first exit is cancelled and settings stays open; the second is confirmed, which sets
		// PushManager.started back to false after the test set it true, clears the stored user,
		// finishes and starts login.
		tap(settings, R.id.tv_exit);
		tapIn(ShadowDialog.getLatestDialog(), R.id.tv_cancel);
		assertFalse(settings.isFinishing());
		tap(settings, R.id.tv_exit);
		assertEquals("确定退出登录吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg_content)).getText());
		PushManager.started = true;
		tapIn(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
		assertFalse(PushManager.started);
		assertEquals("", storedUser());
		assertTrue(settings.isFinishing());
		nextStarted(LoginActivity.class);
	}
}
