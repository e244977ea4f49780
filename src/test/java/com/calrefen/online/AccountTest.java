/*
 * Drives the account screens the way a user does and checks their effects on the local server, on
 * the stored user and on the push flag. Screens are reached by tapping from the Me tab, opened
 * with follow, and filled through type and tap. Steps whose outcome depends on a server reply are
 * covered by waitUntil and waitToast. Before each test PushManager.started is reset.
 */
package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.baidu.android.pushservice.PushManager;
import com.calrefen.online.data.cart.CartManager;
import com.calrefen.online.util.PreferenceHelper;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.Order;

import java.time.Duration;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Log in, third-party log in, register and retrieve password, entered from the Me tab. */
public class AccountTest extends AppTest {

	/**
	 * Idling the main looper after the click lets posted work, toasts and activity starts settle
	 * before the next step.
	 */
	static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** The Me tab of the main screen, the way the user gets there. */
	static MainActivity meTab(MainActivity main) {
		((RadioGroup) main.findViewById(R.id.main_tab_RadioGroup)).check(R.id.radio_me);
		idle();
		return main;
	}

	/**
	 * Returns the user JSON the app keeps in preferences; the failing-login test expects an empty
	 * string when none was stored.
	 */
	static String storedUser() {
		return new PreferenceHelper(RuntimeEnvironment.getApplication(), "config_user_info").getString("config_user");
	}

	@Before
	public void pushNotStarted() {
		// The flag is static, so a login in an earlier test would otherwise make the push
		// assertions pass.
		PushManager.started = false;
	}

	/** Opens the login screen from the Me tab's avatar row, as a signed-out user does. */
	LoginActivity openLogin() {
		tap(meTab(launch(MainActivity.class)), R.id.user_icon_layout);
		return follow(LoginActivity.class);
	}

	/**
	 * Polls because server-driven toasts appear only after a reply from a pool thread has been
	 * handled on the main looper.
	 */
	void waitToast(final String text) {
		waitUntil(new Check() {
			public boolean done() {
				return text.equals(latestToast());
			}
		});
	}

	@Test
	public void passwordLoginStoresUserStartsPushMergesCartAndOpensMain() {
		Order local = new Order();
		local.setGoodId(1);
		local.setCount(2);
		// Adds a cart line made before login, so the test can see it reach the server under the
		// signed-in user.
		CartManager.getInstance(RuntimeEnvironment.getApplication()).addOrder(local, new Goods());

		LoginActivity login = openLogin();
		type(login, R.id.edit_user, "13800000000");
		type(login, R.id.edit_psd, "123456");
		tap(login, R.id.btn_login);
		// Both conditions are needed: the order must be on the server and the local cart body must
		// be cleared.
		waitUntil(new Check() {
			public boolean done() {
				return !LocalServer.ordersOfUser(1).isEmpty()
						&& CartManager.getInstance(RuntimeEnvironment.getApplication()).cartBody == null;
			}
		});
		assertEquals(2, LocalServer.ordersOfUser(1).get(0).getCount());
		assertTrue(storedUser().contains("\"phone\":\"13800000000\""));
		assertTrue(PushManager.started);
		assertTrue(login.isFinishing());
		nextStarted(MainActivity.class);
	}

	@Test
	public void loginRefusesEmptyFieldsAndShowsTheServersMessage() {
		LoginActivity login = openLogin();
		// Empty fields are checked on the device in order, user name first and then password, so
		// these toasts need no waiting.
		tap(login, R.id.btn_login);
		assertEquals(login.getString(R.string.toast_input_user_name), latestToast());
		type(login, R.id.edit_user, "13800000000");
		tap(login, R.id.btn_login);
		assertEquals(login.getString(R.string.hint_input_psd), latestToast());

		type(login, R.id.edit_psd, "654321");
		tap(login, R.id.btn_login);
		// A wrong password for a registered number and an unregistered number get different
		// messages from the server.
		waitToast("用户名或密码错误");
		type(login, R.id.edit_user, "13900000009");
		tap(login, R.id.btn_login);
		waitToast("手机号未注册");
		assertFalse(login.isFinishing());
		assertEquals("", storedUser());
	}

	@Test
	public void wechatLoginSignsInThroughThirdLogin() {
		LoginActivity login = openLogin();
		// No fields are filled; the WeChat path signs in a third-party user and stores it with its
		// thirdId and nickname.
		tap(login, R.id.login_weixin);
		waitUntil(new Check() {
			public boolean done() {
				return login.isFinishing();
			}
		});
		assertTrue(storedUser().contains("\"thirdId\":\"Wechat-local-user\""));
		assertTrue(storedUser().contains("\"nickname\":\"Wechat user\""));
		assertTrue(PushManager.started);
		nextStarted(MainActivity.class);
	}

	/** Step one of the SMS screens: the number, then the code the stand-in sent. */
	static String sendCode(Activity a, String phone) {
		// Requesting a code for a free number reveals the second step, and the test waits for that
		// layout rather than for a toast.
		type(a, R.id.edit_mobile, phone);
		tap(a, R.id.text_next);
		waitUntil(new Check() {
			public boolean done() {
				return a.findViewById(R.id.layout_second_step).getVisibility() == View.VISIBLE;
			}
		});
		return SMSSDK.getSentCode(phone);
	}

	@Test
	public void registerWithSmsCodeClosesLoginAndOpensMain() {
		final LoginActivity login = openLogin();
		tap(login, R.id.text_regist);
		RegistActivity regist = follow(RegistActivity.class);
		tap(regist, R.id.text_regist_agreement);
		WebviewActivity agreement = follow(WebviewActivity.class);
		// The agreement page is served by the local server, so its URL carries the port the server
		// runs on.
		assertEquals("http://127.0.0.1:" + server.getPort() + "/upload/html/1431703326917.html",
				shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());

		tap(regist, R.id.text_next);
		assertEquals(regist.getString(R.string.hint_print_phone), latestToast());
		// Seven digits are rejected on the device before any request.
		type(regist, R.id.edit_mobile, "1380000");
		tap(regist, R.id.text_next);
		assertEquals(regist.getString(R.string.toast_phone_is_illegal), latestToast());
		// An already registered number is refused with a toast that comes back from the server.
		type(regist, R.id.edit_mobile, "13800000000");
		tap(regist, R.id.text_next);
		waitToast(regist.getString(R.string.toast_mobile_register));

		String code = sendCode(regist, "13911112222");
		tap(regist, R.id.text_psd_show); // a shown password stays a text field
		assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) regist.findViewById(R.id.edit_psd)).getInputType() & InputType.TYPE_MASK_CLASS);
		assertEquals(regist.getString(R.string.toast_code_sended), latestToast());
		TextView getCode = (TextView) regist.findViewById(R.id.text_get_code);
		assertFalse(getCode.isEnabled());
		// Two seconds in, the resend button shows a countdown ending in the resend text; sixty
		// seconds later it is enabled and plain again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(getCode.getText().toString().endsWith("s后" + regist.getString(R.string.send_repeat)));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertTrue(getCode.isEnabled());
		assertEquals(regist.getString(R.string.send_repeat), getCode.getText().toString());

		type(regist, R.id.edit_code, code);
		// A five-character password is refused; six characters, as in abcdef, pass.
		type(regist, R.id.edit_psd, "12345");
		tap(regist, R.id.text_next);
		assertEquals(regist.getString(R.string.toast_psd_is_illegal), latestToast());
		// A wrong code with a valid password reaches the verification step and fails there.
		type(regist, R.id.edit_code, "x" + code);
		type(regist, R.id.edit_psd, "abcdef");
		tap(regist, R.id.text_next);
		waitToast("验证码验证失败，请稍后再试");

		// A fresh code is requested and entered; registration then closes both the register and
		// login screens and opens the main one.
		tap(regist, R.id.text_get_code);
		type(regist, R.id.edit_code, SMSSDK.getSentCode("13911112222"));
		tap(regist, R.id.text_next);
		waitUntil(new Check() {
			public boolean done() {
				return login.isFinishing();
			}
		});
		assertTrue(regist.isFinishing());
		assertEquals("abcdef", LocalServer.findUserByPhone("13911112222").getPassword());
		assertTrue(storedUser().contains("\"phone\":\"13911112222\""));
		nextStarted(MainActivity.class);
	}

	@Test
	public void retrievedPasswordSignsIn() {
		LoginActivity login = openLogin();
		tap(login, R.id.text_forget_psd);
		FindBackPsd find = follow(FindBackPsd.class);
		// An unregistered number is refused before any code is sent.
		type(find, R.id.edit_mobile, "13900000009");
		tap(find, R.id.text_next);
		waitToast(find.getString(R.string.toast_mobile_not_register));

		type(find, R.id.edit_code, sendCode(find, "13800000000"));
		tap(find, R.id.text_psd_show); // a shown password stays a text field
		assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) find.findViewById(R.id.edit_psd)).getInputType() & InputType.TYPE_MASK_CLASS);
		type(find, R.id.edit_psd, "newpass1");
		tap(find, R.id.text_next);
		waitToast(find.getString(R.string.toast_retrieve_psd_success));
		assertTrue(find.isFinishing());

		// Back on the still-open login screen, the new password signs in, which shows the server
		// took it.
		type(login, R.id.edit_user, "13800000000");
		type(login, R.id.edit_psd, "newpass1");
		tap(login, R.id.btn_login);
		waitUntil(new Check() {
			public boolean done() {
				return login.isFinishing();
			}
		});
		nextStarted(MainActivity.class);
	}
}
