/*
 * Base for the app's activities. On creation it restores the saved login user from preferences,
 * creates an ActivityHandler and registers it with a LifecycleManager; finish later clears that
 * handler and unregisters it. The custom action bar is looked up by R.id.action_bar when first
 * needed, and its left and right slots get action objects whose clicks come back to
 * handleActionClick. The loading dialog is shared between showLoading/dismissLoading and the
 * message codes in handleUiMessage. Cart submission goes through the EventBus: requestCartRefresh
 * posts a request, this activity receives it as listener and sends the cart's orders to the order
 * service.
 */
package com.calrefen.online.base;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.analytics.agent.AnalyticsAgent;
import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;
import com.google.gson.Gson;
import com.ixtelin.client.model.message.RespBody;
import com.ixtelin.client.model.message.ShoppingCartRespBody;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.client.model.pojo.User;
import com.ixtelin.service.impl.ServiceFactory;
import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.R;
import com.calrefen.online.data.cart.CartManager;
import com.calrefen.online.eventbus.EventBus;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.push.PushConfig;
import com.calrefen.online.util.ActivityHandler;
import com.calrefen.online.util.LifecycleManager;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;
import com.calrefen.online.util.MessageHandler;
import com.calrefen.online.util.PhoneFormatter;
import com.calrefen.online.util.PreferenceHelper;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.CustomActionBar;
import com.calrefen.online.widget.CustomActionBar.ActionBarAction;
import com.calrefen.online.widget.LoadingDialog;

import java.util.List;

/**
 * 抽象Activity对象<br>
 * 
 */
public abstract class BaseActivity extends FragmentActivity
		implements EventBus.EventListener, MessageHandler {

	/**
	 * 日志tag
	 */
	public static final String TAG = "AbstractFragmentActivity";

	/**
	 * 关闭界面
	 */
	public static final int ACTION_CLOSE = 0;

	/**
	 * 默认动作
	 */
	public static final int ACTION_DEFAULT = 1;

	/**
	 * Action code sent by the right-side actions; handleActionClick here falls to its default
	 * branch for it and does nothing.
	 */
	public static final int ACTION_ALTERNATE = 2;

	/**
	 * Logged-in user restored by loadUser or set by saveUser; null when no user is stored.
	 */
	public User user;

	/**
	 * Id of user, kept in step with it, and 0 when no user is stored; submitCartOrders writes it
	 * onto every order.
	 */
	public int userId;

	/**
	 * Found by R.id.action_bar on first need. setLeftIcon, setRightIcon, setRightText and
	 * setTitleDrawableRight use it without that lookup, so a method that looks it up must run
	 * before them.
	 */
	private CustomActionBar actionBar;

	private TextView titleView;

	/**
	 * Created on demand and set back to null after each dismissal while showing, so the next show
	 * after that builds a new dialog.
	 */
	private LoadingDialog loadingDialog;

	/**
	 * Created in onCreate; finish removes its pending callbacks and messages and unregisters it.
	 */
	protected ActivityHandler handler;

	/**
	 * Attached to the title view by setTitleDrawableRight when a positive drawable id is given.
	 */
	protected View.OnClickListener titleClickListener = new ActivityClickListener(
			this);

	private LifecycleManager lifecycleManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PhoneFormatter.init(this);
		loadUser();

		// The handler must exist before initLifecycle, because initLifecycle registers it with the
		// LifecycleManager.
		initHandler();

		initLifecycle();
	}

	/**
	 * Reads the JSON stored under config_user in the config_user_info preferences and decodes it
	 * with Gson into user; an absent or empty string sets user to null and userId to 0.
	 */
	public void loadUser() {
		String userStr = new PreferenceHelper(this,
				"config_user_info")
				.getString("config_user");
		if (userStr != null && userStr.length() > 0) {
			Gson gson = new Gson();
			user = gson.fromJson(userStr, new UserTypeToken(this).getType());
			userId = user.getId();
		} else {
			user = null;
			userId = 0;
		}
	}

	/**
	 * Blank URLs and those starting with http (which includes https) come back unchanged; a path
	 * starting with / gets IMAGE_BASE_URL_S in front, any other gets IMAGE_BASE_URL, e.g. a.jpg
	 * becomes IMAGE_BASE_URL + a.jpg.
	 */
	public String buildImageUrl(String url) {
		String realUrl = url;
		if (!isEmptyString(url) && !url.startsWith("http")) {
			if (url.startsWith("/")) {
				realUrl = SystemInfo.IMAGE_BASE_URL_S + url;
			} else {
				realUrl = SystemInfo.IMAGE_BASE_URL + url;
			}
		}

		return realUrl;
	}

	/**
	 * Returns name, else nickName, else the fixed anonymous label, using firstNonEmpty's blank
	 * test.
	 */
	public String getNameOrAnonymous(String name, String nickName) {
		String nameOrAnonymous = firstNonEmpty(name, nickName,
				"匿名");
		return nameOrAnonymous;
	}

	/**
	 * Null, empty and whitespace-only strings count as empty through isEmptyString, e.g. (" ",
	 * "Bob", d) returns "Bob"; the chosen string is returned as given, not trimmed.
	 */
	public String firstNonEmpty(String text1, String text2, String defaName) {
		String nameOrAnonymous = null;
		if (isEmptyString(text1)) {
			if (isEmptyString(text2)) {
				nameOrAnonymous = defaName;
			} else {
				nameOrAnonymous = text2;
			}
		} else {
			nameOrAnonymous = text1;
		}
		return nameOrAnonymous;
	}

	/**
	 * Resume and pause are both forwarded to AnalyticsAgent with this activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	/**
	 * Starts the push service with the application context; its debug mode follows Logger2, and
	 * the API key is read from the metadata value named api_key through PushConfig.
	 */
	protected void startPush() {
		PushSettings.enableDebugMode(getApplicationContext(), Logger2.isDebugMode());
		PushManager.startWork(getApplicationContext(),
				0,
				PushConfig.getMetaValue(this, "api_key"));
	}

	public void stopPush() {
		PushManager.stopWork(getApplicationContext());
	}

	private void initHandler() {
		handler = new ActivityHandler(this);
	}

	private void initLifecycle() {
		lifecycleManager = new LifecycleManager();
		lifecycleManager.addHandler(handler);
	}

	@Override
	public void finish() {
		// Clears every queued callback and message on the handler (a null token matches all) and
		// unregisters it before the normal finish; the null checks let finish run even if onCreate
		// did not set these up.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		if (lifecycleManager != null) {
			lifecycleManager.removeHandler(handler);
		}
		super.finish();
	}

	/**
	 * 显示加载对话框
	 */
	public void showLoading(String msg, int timelimit) {
		// Any exception while creating, configuring or showing the dialog is printed and
		// swallowed.
		try {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this);
			}

			if (!TextUtils.isEmpty(msg)) {
				loadingDialog.setMessage(msg);
			}

			// Only -1 blocks cancelling by an outside touch; any other value allows it, and no
			// timer is started from it.
			if (timelimit == -1) {
				loadingDialog.setCanceledOnTouchOutside(false);
			} else {
				loadingDialog.setCanceledOnTouchOutside(true);
			}

			if (loadingDialog != null) {
				if (!loadingDialog.isShowing()) {
					loadingDialog.show();
				}
			}
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	/**
	 * Passes timelimit 0, so the dialog can be cancelled by touching outside it.
	 */
	public void showLoadingMessage(String msg) {
		showLoading(msg, 0);
	}

	/**
	 * 消失加载对话框
	 */
	public void dismissLoading() {
		// The reference is dropped only when the dialog was showing, so a created but hidden
		// dialog is kept for reuse; any exception is ignored.
		try {
			if (loadingDialog != null) {
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
					loadingDialog = null;
				}
			}
		} catch (Exception ee) {
		}
	}

	public boolean isLoadingShowing() {
		return loadingDialog != null ? loadingDialog.isShowing() : false;
	}

	/**
	 * Builds message 286331157 with the text as obj and hands it straight to the
	 * MessageDispatcher's current callback on the calling thread; with no callback set the message
	 * is dropped. handleUiMessage's 286331157 case dismisses loading and toasts such text.
	 */
	public void postErrorMessage(String exMsg) {
		Message msg = Message.obtain();
		msg.what = 286331157;
		msg.obj = exMsg;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}

	// =============== ActionBar操作 =====================

	/**
	 * 设置标题<br>
	 * 
	 * @param title
	 *            标题文本
	 */
	public void setTitleOnly(String title) {
		// A back resource of -1 makes setupActionBar hide the left view.
		setTitleWithBack(title, -1);
	}

	/**
	 * 设置标题和关闭<br>
	 * 
	 * @param title
	 *            标题文本
	 * @param resBack
	 *            背景资源ID
	 */
	public void setTitleWithBack(String title, int resBack) {
		// A right resource of -1 makes setupActionBar hide the right view.
		setTitleWithBackAndAction(title, resBack, -1);
	}

	/**
	 * 设置标题，关闭以及右边按钮<br>
	 * 
	 * @param title
	 *            标题文本
	 * @param resBack
	 *            背景资源ID
	 * @param resRightBtn
	 *            右边按钮
	 */
	public void setTitleWithBackAndAction(String title, int resBack,
			final int resRightBtn) {
		// Passes -1 as leftText.
		setTitleWithBackAndRightAction(title, resBack, -1, resRightBtn);
	}

	/**
	 * 设置标题，关闭和右边按钮<br>
	 * 
	 * @param title
	 *            标题文本
	 * @param resBack
	 *            背景资源ID
	 * @param leftText
	 *            左边按钮的附加参数
	 * @param resRightBtn
	 *            右边按钮
	 */
	public void setTitleWithBackAndRightAction(String title, int resBack, final int leftText, int resRightBtn) {
		// Passes -1 as rightText.
		setupActionBar(title, resBack, leftText, resRightBtn, -1);
	}

	/**
	 * Sets the title, then fills or hides each side: a back resource other than -1 adds a
	 * LeftBackAction that closes the activity, and a right resource other than -1 shows the right
	 * view with a RightBackAction. leftText and rightText go to addAction unchanged.
	 */
	public void setupActionBar(String title, int resBack, final int leftText, int resRightBtn, final int rightText) {
		if (actionBar == null) {
			actionBar = (CustomActionBar) findViewById(R.id.action_bar);
		}
		actionBar.setTitle(title);
		if (resBack != -1) {
			ActionBarAction back = new LeftBackAction(this, resBack);
			actionBar.addAction(actionBar.getLeftView(), back, leftText);
		} else {
			actionBar.getLeftView().setVisibility(View.INVISIBLE);
		}
		if (resRightBtn != -1) {
			actionBar.getRightView().setVisibility(View.VISIBLE);
			ActionBarAction right = new RightBackAction(this, resRightBtn);
			actionBar.addAction(actionBar.getRightView(), right, rightText);
		} else {
			actionBar.getRightView().setVisibility(View.INVISIBLE);
		}
	}

	public void setActionBarVisibility(int visibility) {
		if (actionBar == null) {
			actionBar = (CustomActionBar) findViewById(R.id.action_bar);
		}
		actionBar.setVisibility(visibility);
	}

	/**
	 * 设置ActionBar标题<br>
	 * 
	 * @param title
	 *            标题文本
	 */
	public void setTitleText(String title) {
		// Unlike setupActionBar, this does nothing until the action bar has been looked up.
		if (actionBar != null) {
			actionBar.setTitle(title);
		}
	}

	/**
	 * 设置ActionBar标题<br>
	 * 
	 * @param title
	 *            标题文本
	 */
	public void setTitleRes(int title) {
		if (actionBar != null) {
			actionBar.setTitle(getResources().getString(title));
		}
	}

	/**
	 * A textId of 0 or less becomes an empty string, which hides the right view.
	 */
	protected void setRightTextById(int textId) {
		String text = textId > 0 ? getString(textId) : "";
		setRightText(text);
	}
	
	/**
	 * Non-empty text is written into the right view's first child, cast to Button, when one
	 * exists; otherwise a RightTextAction with R.drawable.none is added. Empty text hides the
	 * right view.
	 */
	protected void setRightText(String text) {
		if (!TextUtils.isEmpty(text)) {
			if (actionBar.getRightView().getChildCount() > 0) {
				actionBar.getRightView().setVisibility(View.VISIBLE);
				Button btrRight = (Button) actionBar.getRightView().getChildAt(0);
				btrRight.setText(text);
			} else {
				actionBar.getRightView().setVisibility(View.VISIBLE);
				actionBar.addTextAction(actionBar.getRightView(), new RightTextAction(this, R.drawable.none), text);
			}
		} else {
			actionBar.getRightView().setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * A res of 0 or less is ignored. If the left view already has a child only its background
	 * changes; otherwise a LeftIconAction, which closes the activity on click, is added.
	 */
	public void setLeftIcon(int res) {
		if (res > 0) {
			actionBar.getLeftView().setVisibility(View.VISIBLE);
			if (actionBar.getLeftView().getChildCount() > 0) {
				actionBar.getLeftView().getChildAt(0).setBackgroundResource(res);
			} else {
				actionBar.addAction(actionBar.getLeftView(), new LeftIconAction(this, res), -1);
			}
		}
	}

	/**
	 * Same pattern on the right, but the right view is made visible only when a new
	 * RightIconAction is added, not when an existing child is restyled.
	 */
	public void setRightIcon(int res) {
		if (res > 0) {
			if (actionBar.getRightView().getChildCount() > 0) {
				actionBar.getRightView().getChildAt(0).setBackgroundResource(res);
			} else {
				actionBar.getRightView().setVisibility(View.VISIBLE);
				actionBar.addAction(actionBar.getRightView(), new RightIconAction(this, res), -1);
			}
		}
	}
	
	public void setRightVisibility(int visibility) {
		if (actionBar == null) {
			actionBar = (CustomActionBar) findViewById(R.id.action_bar);
		}
		actionBar.getRightView().setVisibility(visibility);
	}
	
	public void setLeftVisibility(int visibility) {
		if (actionBar == null) {
			actionBar = (CustomActionBar) findViewById(R.id.action_bar);
		}
		actionBar.getLeftView().setVisibility(visibility);
	}

	/**
	 * Returns the left view's first child, or null when the left view is empty.
	 */
	public View getLeftButton() {
		if (actionBar == null) {
			actionBar = (CustomActionBar) findViewById(R.id.action_bar);
		}
		return actionBar.getLeftView().getChildCount() > 0 ? actionBar.getLeftView().getChildAt(0) : null;
	}

	/**
	 * Sets res_right as the title's right compound drawable; 0 or less clears it and makes the
	 * title not clickable, while a positive id adds padding and sends title clicks to
	 * titleClickListener.
	 */
	public void setTitleDrawableRight(int res_right) {
		actionBar.getTitle().setCompoundDrawablesWithIntrinsicBounds(0, 0, res_right, 0);

		if (res_right <= 0) {
			actionBar.getTitle().setClickable(false);
		} else {
			actionBar.getTitle().setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.actionbar_paddingLeft));
			actionBar.getTitle().setClickable(true);
			actionBar.getTitle().setOnClickListener(titleClickListener);			
		}
	}

	/**
	 * 动作执行结果<br>
	 * 
	 * @param action
	 *            执行动作
	 */
	public void handleActionClick(int action) {
		// ACTION_CLOSE finishes the activity; ACTION_DEFAULT and every other code,
		// ACTION_ALTERNATE included, do nothing here.
		switch (action) {
		case ACTION_CLOSE:
			finish();
			break;
		case ACTION_DEFAULT:
			break;
		default:
			break;
		}
	}

	// ============ 消息事件处理 ================
	@Override
	public void prepareMessage(Message msg) {

	}

	// Service replies (554766xxx) arrive here; subclasses override it.
	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	@Override
	public boolean handleBackgroundMessage(Message msg) {
		return false;
	}

	@Override
	public boolean handleUiMessage(Message msg) {
		// Repeats the showLoading and dismissLoading steps by message code: 286331154 shows the
		// dialog with obj as text, arg1 of -1 blocking outside-touch cancel; 286331155 dismisses
		// it; 286331157 dismisses it and toasts obj. Unlike those methods it catches no
		// exceptions, and it returns false for every code.
		switch (msg.what) {
		// 开始加载
		case 286331154:
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this);
			}

			String text = (String) msg.obj;
			if (!TextUtils.isEmpty(text)) {
				loadingDialog.setMessage(text);
			}

			if (msg.arg1 == -1) {
				loadingDialog.setCanceledOnTouchOutside(false);
			} else {
				loadingDialog.setCanceledOnTouchOutside(true);
			}

			if (loadingDialog != null) {
				if (!loadingDialog.isShowing()) {
					loadingDialog.show();
				}
			}

			break;
		// 加载结束
		case 286331155:
			if (loadingDialog != null) {
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
					loadingDialog = null;
				}
			}

			break;
		// 数据错误
		case 286331157:
			String errorMsg = (String) msg.obj;

			if (loadingDialog != null) {
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
					loadingDialog = null;
				}
			}

			ToastUtil.show(this, errorMsg);
			break;
		}
		return false;
	}

	@Override
	public boolean handleFinishedMessage(Message msg) {
		return false;
	}

	/**
	 * True only when respBody and its status are both present and the status code equals
	 * RespBody.RespBodyStatus.OK's code; a null body or status gives false.
	 */
	public boolean isStatusOk(RespBody respBody) {
		if (respBody != null) {
			RespBody.RespBodyStatus respBodyStatus = respBody.getStatus();
			if (respBodyStatus != null) {
				Logger2.debug("isStatusOk status.getCode()" + respBodyStatus.getCode());
				if (respBodyStatus.getCode() == RespBody.RespBodyStatus.OK.getCode()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns -1 when the body or its status is missing.
	 */
	public int getStatusCode(RespBody respBody) {
		if (respBody != null) {
			RespBody.RespBodyStatus respBodyStatus = respBody.getStatus();
			if (respBodyStatus != null) {
				Logger2.debug("isStatusOk status.getCode()" + respBodyStatus.getCode());
				return respBodyStatus.getCode();
			}
		}
		return -1;
	}

	/**
	 * Null, empty and whitespace-only strings count as empty, e.g. "  " trims to length 0.
	 */
	public boolean isEmptyString(String string) {
		return TextUtils.isEmpty(string) || string.trim().length() <= 0;
	}

	/**
	 * The user must not be null, since getId is called on it. Its Gson JSON is stored under the
	 * same file and key that loadUser reads, so the next loadUser restores it.
	 */
	public void saveUser(User user) {
		this.user = user;
		this.userId = user.getId();
		Gson gson = new Gson();
		String userJson = gson.toJson(user);
		new PreferenceHelper(this, "config_user_info")
				.putString("config_user", userJson);
	}
	
	/**
	 * Clears the config_user_info preferences through PreferenceHelper, then sets the same null
	 * user and 0 id that loadUser sets when nothing is stored.
	 */
	public void clearUser() {
		new PreferenceHelper(this, "config_user_info").clear();
		user = null;
		userId = 0;
	}

	/**
	 * Like postErrorMessage, hands message 554766616, with no obj, straight to the dispatcher's
	 * callback and drops it when none is set.
	 */
	public void postLogoutMessage() {
		Message msg = Message.obtain();
		msg.what = 554766616;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}

	/**
	 * Joins versionName and versionCode with a dot, e.g. 1.2 and 5 give 1.2.5; returns null if the
	 * package lookup fails.
	 */
	public String getAppVersion() {
		String versionName = null;
		PackageManager pm = getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(getPackageName(), 0);
			versionName = pi.versionName + "." + pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Opens the item page through ItemService from AlibabaSDK.getService, with a TradePayCallback
	 * for the result; a missing service or any thrown exception shows the can-not-buy toast
	 * instead.
	 */
	public void showItemDetail(long item, int feedback) {
		try {
			ItemService itemService = AlibabaSDK.getService(ItemService.class);
			if (itemService != null) {
				TaokeParams taokeParams = new TaokeParams();
				taokeParams.pid = "YOUR_TAOKE_PID";
				itemService.showTaokeItemDetailByItemId(this, new TradePayCallback(this), null, item, feedback, null, taokeParams);
			} else {
				System.out.println("showItemDetailV2 service null??");
				ToastUtil.show(this, getString(R.string.toast_can_not_buy_now));
			}
		} catch (Exception e) {
			System.out.println("showItemDetailV2 e = " + e);
			ToastUtil.show(this, getString(R.string.toast_can_not_buy_now));
			e.printStackTrace();
		}
	}
	
	/**
	 * Posts request type 4097, which dispatchEvent maps to submitCartOrders, so this submits the
	 * cart's orders rather than reloading them.
	 */
	public void requestCartRefresh() {
		postEvent(new ServiceRequest(4097));
	}

	// 提交订单到后台
	private void submitCartOrders() {
		// Uses the cart body held by the CartManager singleton and does nothing when it is null.
		// Every order gets this activity's userId before the list goes to the order-add service,
		// whose reply goes to OrderAddCallback.
		ShoppingCartRespBody orderBody = CartManager.getInstance(this).cartBody;
		if (orderBody != null) {
			List<Order> ordersPara = orderBody.getOrders();
			for (Order order : ordersPara) {
				order.setUserId(userId);
			}
			ServiceFactory.getOrderAddService().asyncObtainOrderAdd(ordersPara, new OrderAddCallback(this));
		}
	}

	@Override
	public void onEvent(ServiceRequest event) {
		dispatchEvent(event);
	}

	/**
	 * Only type 4097 has an action here; subclasses can override this to route further types.
	 */
	protected void dispatchEvent(ServiceRequest event) {
		switch (event.getType()) {
		// 提交购物车订单
			case 4097:
				submitCartOrders();
				break;

			default:
				break;
		}
	}

	/**
	 * Sets this activity as the EventBus listener, then posts; onEvent here passes received events
	 * to dispatchEvent.
	 */
	public void postEvent(ServiceRequest event) {
		EventBus.getInstance().setListener(this);
		EventBus.getInstance().post(event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the EventBus listener when this activity is destroyed.
		EventBus.getInstance().setListener((EventBus.EventListener) null);
	}
 }
