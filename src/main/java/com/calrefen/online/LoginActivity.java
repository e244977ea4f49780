/*
 * Signs the user in either with phone and password or through WeChat, QZone or Sina Weibo via
 * ShareSDK. Password login calls the login service with a LoginCallback. Third-party login starts
 * in authorize. ShareSDK listener callbacks forward message codes through the MessageDispatcher
 * callback, and handleMessage routes them. A successful authorization makes onThirdAuthSuccess
 * build a profile and call the third-party login service. Both result paths meet in
 * onLoginSuccess, which stores the user, starts push, broadcasts an update, refreshes the cart and
 * leaves. ShareSDK is started before super.onCreate and stopped in onDestroy.
 */
package com.calrefen.online;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixtelin.client.model.message.LoginResp;
import com.ixtelin.client.model.message.LoginRespBody;
import com.ixtelin.client.model.message.RespBody;
import com.ixtelin.client.model.message.ThirdLoginResp;
import com.ixtelin.client.model.message.ThirdLoginRespBody;
import com.ixtelin.client.model.pojo.User;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;
import com.calrefen.online.util.ToastUtil;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener,PlatformActionListener {

	/**
	 * These values are sent as loginType to the third-party login service and decide how the
	 * profile map is parsed.
	 */
	private static final int TYPE_WEIXIN = 1;
	private static final int TYPE_QQ = 2;
	private static final int TYPE_WEIBO = 3;

	

	private Button loginButton;
	private EditText userInput;
	private EditText passwordInput;
	private TextView registerText;
	/**
	 * When this extra equals "EXTRA_SAVE_WORK_ACTIVITY", closeAfterLogin only finishes; otherwise
	 * it opens MainActivity first.
	 */
	private String returnTarget;
	/**
	 * The default 2 equals TYPE_QQ; each third-party button overwrites it before authorizing.
	 */
	private int loginType = 2;
	/**
	 * authorize sets this and every ShareSDK callback clears it; onResume reads it to show loading
	 * after the platform screen returns.
	 */
	private boolean isLoginByOther = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ShareSDK.initSDK(this);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setTitleWithBack(getString(R.string.login), R.drawable.icon_back);
		initViews();
	}

	private void initViews() {
		returnTarget = getIntent().getStringExtra("EXTRA_SAVE_WORK_ACTIVITY");
		loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setOnClickListener(this);
		findViewById(R.id.text_forget_psd).setOnClickListener(this);
		registerText = (TextView) findViewById(R.id.text_regist);
		registerText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		registerText.setOnClickListener(this);
		userInput = (EditText) findViewById(R.id.edit_user);
		passwordInput = (EditText) findViewById(R.id.edit_psd);
		findViewById(R.id.login_weixin).setOnClickListener(this);
		findViewById(R.id.login_qq).setOnClickListener(this);
		findViewById(R.id.login_weibo).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_forget_psd:
			goFindPassword();
			break;
		case R.id.btn_login:
			submitLogin();
			break;
		case R.id.text_regist:
			goRegister();
			break;
			//第三方登录
		case R.id.login_weixin:
			loginType = TYPE_WEIXIN;
			authorize(ShareSDK.getPlatform( Wechat.NAME));
			break;
		case R.id.login_qq:
			loginType = TYPE_QQ;
			authorize(ShareSDK.getPlatform( QZone.NAME));
			break;
		case R.id.login_weibo:
			loginType = TYPE_WEIBO;
			authorize(ShareSDK.getPlatform( SinaWeibo.NAME));
			break;
		}
	}

	//点击登录按钮,尝试登录
	private void submitLogin() {
		String phone = userInput.getText().toString();
		// An empty phone stops the method before the password is checked. Loading is shown and the
		// request sent only when both fields are filled.
		if (isEmptyString(phone)) {
			ToastUtil.show(this, getString(R.string.toast_input_user_name));
			return;
		}
		String pwd = passwordInput.getText().toString();
		if (isEmptyString(pwd)) {
			ToastUtil.show(this, getString(R.string.hint_input_psd));
		} else {
			showLoadingMessage(null);
			ServiceFactory.getLoginService().asyncObtainLogin(phone, pwd, new LoginCallback(this));
		}
	}

	//登录成功后，回到之前的界面
	private void closeAfterLogin() {
		// The null check comes first, so a missing extra falls to the MainActivity branch.
		if (returnTarget != null && returnTarget.equals("EXTRA_SAVE_WORK_ACTIVITY")) {
			finish();
		} else {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}

	private void goRegister() {
		startActivity(new Intent(this, RegistActivity.class));
	}

	private void goFindPassword() {
		startActivity(new Intent(this, FindBackPsd.class));
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		//登录成功
		case 554766613:
			onLoginResult(msg);
			break;
		// This code only closes the screen.
		case 554766615:
			finish();
			break;
			//第三方登录
			//授权成功
		case 554766644:
			onThirdAuthSuccess(msg);
			break;
			//授权失败	
		case 554766645:
			ToastUtil.show(this, "授权出错");
			break;
			//取消授权
		case 554766646:
			ToastUtil.show(this, "授权操作已取消");
			break;
			//第三方登录成功
		case 554766657:
			onThirdLoginResult(msg);
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}

	//授权成功，进行第三方登录
	@SuppressWarnings("unchecked")
	private void onThirdAuthSuccess(Message msg) {
		ToastUtil.show(this, "授权成功");
		// onComplete packs this array with the platform name at [0] and the platform's user-info
		// map at [1].
		Object[] objs = (Object[]) msg.obj;
		Platform p = ShareSDK.getPlatform(( String)objs[0]);

		String openId = p.getDb().getUserId();
		String userName = p.getDb().getUserName();
		String icon = p.getDb().getUserIcon();
		
		HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
	
		boolean isFemale = false;
		String location = "";
		
		// Gender and location keys differ by platform. QQ counts gender "女" as female, Weibo
		// counts "f", and WeChat counts integer sex 2. QQ and WeChat join province and city, for
		// example "Hubei"+"Wuhan" gives "HubeiWuhan", while Weibo uses its own location value.
		if(loginType == TYPE_QQ){
			isFemale = ((String)res.get("gender")).equals("女");
			location = (String)res.get("province") + (String)res.get("city");
		}else if(loginType == TYPE_WEIBO){
			isFemale = ((String)res.get("gender")).equals("f");
			location = (String)res.get("location");
		}else if(loginType == TYPE_WEIXIN){
			isFemale = (Integer)res.get("sex") == 2;
			location = (String)res.get("province") + (String)res.get("city");
		}

		// Female is sent as 1 and anything else as 0. The loading shown by onResume stays until
		// onThirdLoginResult dismisses it.
		ServiceFactory.getThirdLoginService().asyncObtainThirdLogin(loginType, openId, userName, icon, isFemale ? 1 : 0, location, new ThirdLoginCallback(this));
	}

	//客户登录返回结果处理
	private void onLoginResult(Message msg) {
		dismissLoading();
		LoginResp resp = (LoginResp) msg.obj;
		// A null response or null status ends in the generic wrong-login toast, and a non-OK
		// status shows the server's own message.
		if (resp != null) {
			LoginRespBody body = resp.getBody();
			RespBody.RespBodyStatus status = body.getStatus();
			if (status != null) {
				if (status.getCode() == RespBody.RespBodyStatus.OK.getCode()) {
					onLoginSuccess(body.getUser());
				} else {
					ToastUtil.show(this, status.getMsg());
				}
				return ;
			}
		}
		ToastUtil.show(this, getString(R.string.toast_login_wrong));
	}

	//第三方登录返回结果处理
	private void onThirdLoginResult(Message msg) {
		dismissLoading();
		ThirdLoginResp resp = (ThirdLoginResp) msg.obj;
		if (resp != null) {
			ThirdLoginRespBody body = resp.getBody();
			RespBody.RespBodyStatus status = body.getStatus();
			if (status != null) {
				if (status.getCode() == RespBody.RespBodyStatus.OK.getCode()) {
					onLoginSuccess(body.getUser());
				} else {
					ToastUtil.show(this, status.getMsg());
				}
				return ;
			}
		}
		ToastUtil.show(this, getString(R.string.toast_login_wrong));
	}

	private void onLoginSuccess(User user) {
		// The order matters: the user is saved before push, the broadcast and the cart refresh,
		// and the screen closes last.
		if (user != null) {
			saveUser(user);
			startPush();
			sendUpdateBroadcast(-1);
			requestCartRefresh();
			closeAfterLogin();
		} else {
			ToastUtil.show(this, getString(R.string.toast_login_wrong));
		}
	}

	private void sendUpdateBroadcast(int position) {
		Intent mIntent = new Intent();
		mIntent.putExtra("position", position);
		mIntent.setAction("ACTION_UPDATA_GUID_DATA");
		sendBroadcast(mIntent);
	}

	
	//进行第三方登陆的授权
	private void authorize(Platform plat) {
		if (plat == null) {
			return;
		}

		// The flag is set before the platform screen opens, so onResume shows loading when the
		// user comes back.
		isLoginByOther = true;
		Logger2.debug("login authorize isLoginByOther = " + isLoginByOther);

		// An existing authorization is removed and its cookies cleared, so the user authorizes
		// again. showUser(null) fetches the profile that onComplete receives.
		if (plat.isValid()) {
			plat.removeAccount();
			ShareSDK.removeCookieOnAuthorize(true);
		}

		plat.setPlatformActionListener(this);
		plat.SSOSetting(false);
		plat.showUser(null);
	}

    //当从第三方登录返回之后，需要显示Loading
    @Override
    protected void onResume() {
        super.onResume();
        Logger2.debug("login onResume isLoginByOther = " + isLoginByOther);
        if (isLoginByOther) {
            showLoadingMessage(null);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        Logger2.debug("login onPause isLoginByOther = " + isLoginByOther);
    }

	//授权取消回调
	@Override
	public void onCancel(Platform plat, int action) {
		Logger2.debug("login onCancel isLoginByOther = " + isLoginByOther);
		dismissLoading();
		isLoginByOther = false;
		// Only action 8 produces a message; for other actions this only clears the flag and the
		// loading.
		if (action == 8) {
			Message msg = new Message();
			msg.what = 554766646;
			Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
			if (callback != null) {
				callback.handleMessage(msg);
			}
		}

	}

	//授权成功回调
	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
		Logger2.debug("login onComplete isLoginByOther = " + isLoginByOther);
		// Unlike the cancel and error paths, this does not dismiss loading, because the
		// third-party login request follows.
		isLoginByOther = false;

		if (action == 8) {
			Logger2.debugWithTag("AbstractFragmentActivity", "onComplete plat = " + plat + " action = " + action + " res = " + res);
			Message msg = Message.obtain();
			msg.what = 554766644;
			Object[] objs = new Object[2];
			objs[0] = plat.getName();
			objs[1] = res;
			msg.obj = objs;
			Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
			if (callback != null) {
				callback.handleMessage(msg);
			}
		}
	}

	//授权错误回调
	@Override
	public void onError(Platform plat, int action, Throwable arg2) {
		Logger2.debug("login onError isLoginByOther = " + isLoginByOther);
		isLoginByOther = false;
		dismissLoading();
		Logger2.error("AbstractFragmentActivity", "onError arg0 = " + plat + " arg1 = " + action + " arg2 = " + arg2);
		if (action == 8) {
			Message msg = new Message();
			msg.what = 554766645;
			Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
			if (callback != null) {
				callback.handleMessage(msg);
			}
		}
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This pairs with the ShareSDK.initSDK call in onCreate.
		ShareSDK.stopSDK(this);
	}
}
