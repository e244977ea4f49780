/*
 * Robolectric tests that drive the app against the local server. They cover the version check and
 * its update dialog, the UpdateService download with its notification and install intent, the
 * settings version tip, the network flag set by connectivity broadcasts, push start and analytics
 * calls. Tests wait for background work by polling a Check through the inherited waitUntil. They
 * share static state (the server's version, PushManager, AnalyticsAgent), which each test resets
 * or measures as a change.
 */
package com.calrefen.online;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.baidu.android.pushservice.PushManager;
import com.calrefen.online.update.UpdateService;
import com.ixtelin.service.util.SystemInfo;

import java.io.File;
import java.nio.file.Files;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The update check and self-update, the network flag, push start and analytics. */
public class UpdateAndBackgroundTest extends AppTest {

	/**
	 * Runs after every test and puts the server's version back to null and code 0, so a newer
	 * version set by one test does not make a later launch offer an update.
	 */
	@After
	public void seedVersion() {
		LocalServer.setVersion(null, 0);
	}

	/**
	 * Returns the first dialog Robolectric recorded that is still showing and has a confirm view,
	 * or null when there is none; tests use it both as a wait condition and to assert that no
	 * update dialog is shown.
	 */
	static Dialog updateDialog() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d.findViewById(R.id.tv_confirm) != null) {
				return d;
			}
		}
		return null;
	}

	@Test
	public void aNewerVersionOffersTheUpdateWhichIsDownloadedShownAndHandedToTheInstaller() throws Exception {
		// Code 2 is above the installed code 1, so the launch's version check should offer the
		// update.
		LocalServer.setVersion("1.1", 2); // the app is 1.0 code 1
		launch(MainActivity.class);
		waitUntil(new Check() {
			public boolean done() {
				return updateDialog() != null;
			}
		});
		Dialog dialog = updateDialog();
		assertEquals("新版本 1.1", ((TextView) dialog.findViewById(R.id.tv_dialog_msg_content)).getText().toString().trim());
		// Confirming starts UpdateService rather than an activity, and its "url" extra is the apk
		// path under the image base URL.
		dialog.findViewById(R.id.tv_confirm).performClick();
		Application app = RuntimeEnvironment.getApplication();
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
		assertEquals(SystemInfo.IMAGE_BASE_URL + "apk/update.apk", start.getStringExtra("url"));

		// Robolectric only records started services, so the service is built by hand from the
		// captured intent; startCommand passes flags 0 and start id 1.
		Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
		final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification 0 uses the notice_updata layout as soon as the command starts, before the
		// download has ended.
		assertEquals(R.layout.notice_updata, shadowOf(notifications).getNotification(0).contentView.getLayoutId());
		waitUntil(new Check() {
			public boolean done() {
				return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
			}
		});
		// The install intent is a view of the downloaded file with the APK MIME type, and its
		// bytes must equal the file the local server serves.
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertArrayEquals(Files.readAllBytes(new File("stubs/localserver/upload/apk/update.apk").toPath()),
				Files.readAllBytes(apk.toPath()));
		// Inflating the RemoteViews lets the test read the notification text, which must show the
		// download-complete message once the download ends.
		android.view.View shown = shadowOf(notifications).getNotification(0).contentView.apply(app, null);
		assertEquals("下载完成,点击安装。", ((TextView) shown.findViewById(R.id.content_view_text1)).getText().toString());
	}

	@Test
	public void aTwoDigitVersionCodeIsNewerThanAOneDigitOne() {
		Application app = RuntimeEnvironment.getApplication();
		// Sets the installed versionCode to 9 so server code 10 must compare as a number: as
		// strings, "10" would sort below "9" and no update would be offered.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 9;
		LocalServer.setVersion("1.0", 10); // 1.0.10 is newer than the installed 1.0.9
		launch(MainActivity.class);
		waitUntil(new Check() {
			public boolean done() {
				return updateDialog() != null;
			}
		});
	}

	@Test
	public void aMissingApkEndsInTheFailedNotificationWithoutInstalling() {
		Application app = RuntimeEnvironment.getApplication();
		// The server has no file at this path, so the download fails.
		Intent start = new Intent(app, UpdateService.class).putExtra("url", SystemInfo.IMAGE_BASE_URL + "apk/none.apk");
		final UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
		// The service stopping itself marks the end of the failed attempt, so the notification can
		// be read after it.
		waitUntil(new Check() {
			public boolean done() {
				return shadowOf(service).isStoppedBySelf();
			}
		});
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		android.view.View shown = shadowOf(notifications).getNotification(0).contentView.apply(app, null);
		assertEquals("下载失败。", ((TextView) shown.findViewById(R.id.content_view_text1)).getText().toString());
		// After a failed download, no install activity may be started.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void theSettingsScreenSaysAnEqualVersionIsTheLatestAndOffersANewerOne() {
		// No newer version is set here, so the settings screen's check should show the "latest"
		// tip and open no dialog.
		MainActivity main = launch(MainActivity.class);
		MainScreensTest.tab(main, R.id.radio_me);
		main.findViewById(R.id.btn_right).performClick();
		SettingsActivity settings = follow(SettingsActivity.class);
		final TextView tip = (TextView) settings.findViewById(R.id.tv_version_tip);
		final String latest = settings.getString(R.string.version_is_lastest);
		waitUntil(new Check() {
			public boolean done() {
				return latest.equals(tip.getText().toString());
			}
		});
		assertNull(updateDialog());

		// Code 2 is newer than the installed code 1, and a freshly launched SettingsActivity runs
		// the check again.
		LocalServer.setVersion("1.0", 2);
		SettingsActivity again = launch(SettingsActivity.class);
		final TextView tip2 = (TextView) again.findViewById(R.id.tv_version_tip);
		final String update = settings.getString(R.string.version_update);
		waitUntil(new Check() {
			public boolean done() {
				return update.equals(tip2.getText().toString());
			}
		});
		// When a newer version is known, clicking the tip opens the update dialog.
		tip2.performClick();
		assertNotNull(updateDialog());
	}

	@Test
	public void connectivityBroadcastsSetTheApplicationsNetworkFlag() {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Wifi is disconnected and mobile is absent, so the broadcast should leave the application
		// flag off; idle() runs the main looper so the receiver handles it first.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertFalse(YoumeApplication.getInstance().isEnabled());

		// Mobile now connected while wifi stays disconnected; one connected network is enough to
		// turn the flag on.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertTrue(YoumeApplication.getInstance().isEnabled());
	}

	@Test
	public void pushStartsWithTheManifestsApiKeyOnlyForASignedInUser() throws Exception {
		// PushManager's flag is static and outlives a test, so it is cleared first; a launch with
		// no signed-in user must leave it false.
		PushManager.started = false;
		launch(MainActivity2.class);
		assertFalse(PushManager.started);

		// After signing in, the next launch starts push with the key taken from the manifest.
		signIn("13911112222", "secret1");
		launch(MainActivity2.class);
		assertTrue(PushManager.started);
		assertEquals("local-push-key", PushManager.apiKey);
	}

	@Test
	public void screensReportTheirResumeAndPauseToAnalytics() {
		// The counters are static and add up across tests, so the test compares against the values
		// read before the launch.
		int resumed = AnalyticsAgent.resumeCount;
		int paused = AnalyticsAgent.pauseCount;
		MainActivity2 main = launch(MainActivity2.class);
		assertEquals(resumed + 1, AnalyticsAgent.resumeCount);
		assertEquals(MainActivity2.class.getName(), AnalyticsAgent.lastContext);
		// onPause is called directly to check that pausing reports to analytics.
		main.onPause();
		assertEquals(paused + 1, AnalyticsAgent.pauseCount);
	}
}
