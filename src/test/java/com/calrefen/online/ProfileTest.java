/*
 * Tests the Me tab and PersonalInfoActivity with Robolectric, checking the saved profile on
 * LocalServer. The first test shows which Me rows send a signed-out user to login. The second
 * signs the seed user in through the login service, checks the Me header, and edits nickname,
 * email, sex, birthday and a camera avatar; it then saves, checks the server and the stored user,
 * and signs out. The third picks the avatar from the gallery, including a cropper that returns no
 * intent. The avatar flows go through answer, which copies DEMO_PNG to the request's output file
 * and delivers an OK result, and through save, which taps the action bar's first right view.
 */
package com.calrefen.online;

import static com.calrefen.online.AccountTest.meTab;
import static com.calrefen.online.AccountTest.storedUser;
import static com.calrefen.online.AccountTest.tap;
import static com.calrefen.online.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.calrefen.online.util.PreferenceHelper;
import com.calrefen.online.widget.CustomActionBar;
import com.google.gson.Gson;
import com.ixtelin.client.model.message.LoginResp;
import com.ixtelin.service.ServiceCallBack;
import com.ixtelin.service.impl.ServiceFactory;
import com.ixtelin.client.model.pojo.User;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab and the profile screen it opens. */
public class ProfileTest extends AppTest {

	/**
	 * The picture used for every camera and crop answer and as the picked gallery file. Its path
	 * is relative to the tests' working directory.
	 */
	static final File DEMO_PNG = new File("stubs/localserver/upload/head/demo.png");

	/**
	 * Taps a view inside a dialog, then runs AppTest.idle before returning.
	 */
	static void tapIn(Dialog d, int id) {
		d.findViewById(id).performClick();
		AppTest.idle();
	}

	/** Answers the screen's last startActivityForResult, after writing the picture to EXTRA_OUTPUT. */
	static IntentForResult answer(Activity a, String action, Intent data) throws Exception {
		// Takes the next recorded for-result request, consuming it, whereas a peek would leave it
		// for a later call.
		IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(action, req.intent.getAction());
		// When the request names an output URI, the picture is copied there first, replacing any
		// existing file, so the screen finds it once the result arrives.
		Uri out = req.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		if (out != null) {
			Files.copy(DEMO_PNG.toPath(), new File(out.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// data may be null, which the third test uses for a cropper that answers with no intent.
		shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, data);
		AppTest.idle();
		return req;
	}

	@Test
	public void meTabRowsNeedSignInButTheCart() {
		MainActivity main = meTab(launch(MainActivity.class));
		assertEquals(main.getString(R.string.login_regist), ((TextView) main.findViewById(R.id.user_name)).getText().toString());
		// Each of these rows opens LoginActivity while no one is signed in. nextStarted consumes
		// each start, so the next check sees its own.
		for (int row : new int[] {R.id.layout_works, R.id.layout_order, R.id.layout_coupons}) {
			tap(main, row);
			nextStarted(LoginActivity.class);
		}
		// The cart row is the exception and opens without sign-in.
		tap(main, R.id.layout_shopping_cart);
		nextStarted(MyShoppingCart.class);
	}

	@Test
	public void editProfileFromTheMeTabAndSignOut() throws Exception {
		signInSeedUser();
		final MainActivity main = meTab(launch(MainActivity.class));
		final ImageView head = (ImageView) main.findViewById(R.id.user_icon);
		assertEquals("小悠", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
		// The avatar starts as a BitmapDrawable and counts as replaced once its drawable is of
		// another type.
		waitUntil(new Check() {
			public boolean done() {
				return !(head.getDrawable() instanceof BitmapDrawable); // the round avatar replaced the default
			}
		});
		tap(main, R.id.layout_works);
		nextStarted(MyWorks.class);
		tap(main, R.id.user_icon_layout);
		PersonalInfoActivity info = follow(PersonalInfoActivity.class);

		type(info, R.id.text_user_nickname, "");
		// An empty nickname is refused before the email is looked at.
		save(info);
		assertEquals("昵称不能为空", latestToast());
		type(info, R.id.text_user_nickname, "阿星");
		type(info, R.id.text_user_email, "not-an-email");
		save(info);
		assertEquals(info.getString(R.string.toast_email_is_illegal), latestToast());
		type(info, R.id.text_user_email, "star@example.com");
		tap(info, R.id.radio_boy);
		tap(info, R.id.text_user_birthday);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so month 4 is May and the field shows 1995-05-06.
		date.updateDate(1995, 4, 6);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("1995-05-06", ((TextView) info.findViewById(R.id.text_user_birthday)).getText().toString());

		tap(info, R.id.user_icon);
		tapIn(ShadowDialog.getLatestDialog(), R.id.tv_camare);
		// answer returns the camera request, whose output URI is where the photo was written. The
		// crop request that follows must carry that URI as its data.
		Uri photo = answer(info, MediaStore.ACTION_IMAGE_CAPTURE, null).intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// peek leaves the crop request for answer to consume next.
		IntentForResult crop = shadowOf(info).peekNextStartedActivityForResult();
		assertEquals(photo, crop.intent.getData());
		assertEquals(400, crop.intent.getIntExtra("outputX", 0));
		// The crop result carries only empty extras, so the picture has to come from the file
		// answer wrote.
		answer(info, "com.android.camera.action.CROP", new Intent().putExtras(new Bundle()));

		save(info);
		waitUntil(new Check() {
			public boolean done() {
				return "修改成功~~".equals(latestToast());
			}
		});
		User saved = LocalServer.findUserByPhone("13800000000");
		assertEquals("阿星", saved.getNickname());
		assertEquals("star@example.com", saved.getEmail());
		// Choosing radio_boy stores sex 0.
		assertEquals(0, saved.getSex());
		assertEquals("1995-05-06", new SimpleDateFormat("yyyy-MM-dd").format(saved.getBirthday()));
		// The upload gets its own name under head/, different from the seed avatar's.
		assertTrue(saved.getHeadshow().startsWith("head/") && !saved.getHeadshow().equals("head/demo.png"));
		assertTrue(storedUser().contains("阿星"));
		// Saving again with nothing changed is refused with a toast.
		save(info);
		assertEquals("您当前还没有做任何修改~~", latestToast());

		tap(info, R.id.btn_exit);
		// The flag is set beforehand so the assertion shows that signing out cleared it.
		PushManager.started = true;
		tapIn(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
		assertFalse(PushManager.started);
		// Signing out empties the stored user, finishes both the profile and main screens, and
		// starts login.
		assertEquals("", storedUser());
		assertTrue(info.isFinishing());
		assertTrue(main.isFinishing());
		nextStarted(LoginActivity.class);
	}

	@Test
	public void galleryAvatarIsCroppedAndUploaded() throws Exception {
		signIn("13911114444", "abcdef");
		PersonalInfoActivity info = launch(PersonalInfoActivity.class);
		tap(info, R.id.user_icon);
		tapIn(ShadowDialog.getLatestDialog(), R.id.tv_take_photo);
		Uri picked = Uri.fromFile(DEMO_PNG.getAbsoluteFile());
		answer(info, Intent.ACTION_PICK, new Intent().setData(picked));
		assertEquals(picked, shadowOf(info).peekNextStartedActivityForResult().intent.getData());
		answer(info, "com.android.camera.action.CROP", new Intent().putExtras(new Bundle()));
		type(info, R.id.text_user_nickname, "pic"); // a new account has no nickname, which save refuses
		save(info);
		waitUntil(new Check() {
			public boolean done() {
				// A new account has no headshow yet, so a non-null value means the upload reached
				// the server.
				return LocalServer.findUserByPhone("13911114444").getHeadshow() != null;
			}
		});
		// a cropper that answers with no intent at all: the crop is still read from its file
		final String first = LocalServer.findUserByPhone("13911114444").getHeadshow();
		tap(info, R.id.user_icon);
		tapIn(ShadowDialog.getLatestDialog(), R.id.tv_take_photo);
		answer(info, Intent.ACTION_PICK, new Intent().setData(picked));
		// With a null result intent the screen still reads the crop from its file and sends a new
		// headshow, which the wait compares against the first.
		answer(info, "com.android.camera.action.CROP", null);
		save(info);
		waitUntil(new Check() {
			public boolean done() {
				return !first.equals(LocalServer.findUserByPhone("13911114444").getHeadshow());
			}
		});
	}

	/** Signs the seed user (with nickname and avatar) in through the app's login service. */
	static void signInSeedUser() throws Exception {
		// A one-shot latch for the asynchronous login reply.
		final LinkedBlockingQueue<LoginResp> replies = new LinkedBlockingQueue<LoginResp>();
		ServiceFactory.getLoginService().asyncObtainLogin("13800000000", "123456", new ServiceCallBack<LoginResp>() {
			public void callBack(LoginResp resp) {
				replies.add(resp);
			}
		});
		// poll returns null after 10 seconds, and getBody would then throw a NullPointerException.
		User user = replies.poll(10, TimeUnit.SECONDS).getBody().getUser();
		// The returned user is stored as JSON under config_user, the preference storedUser reads
		// later.
		new PreferenceHelper(RuntimeEnvironment.getApplication(), "config_user_info").putString("config_user", new Gson().toJson(user));
	}

	/**
	 * The save action is the first child of the action bar's right view, and AppTest.idle runs
	 * after the click.
	 */
	static void save(Activity a) {
		((CustomActionBar) a.findViewById(R.id.action_bar)).getRightView().getChildAt(0).performClick();
		AppTest.idle();
	}
}
