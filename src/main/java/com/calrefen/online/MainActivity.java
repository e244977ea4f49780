/*
 * Hosts the main screen: a three-page ViewPager of GuideListFragment, CommunityFragment and
 * MeFragment, kept in step with a bottom RadioGroup, and a title bar whose text and buttons change
 * per tab. Checking a tab moves the pager, and a page change checks the matching radio button,
 * with currentTab holding the shared selection. Background work is requested by posting
 * ServiceRequest events, whose type codes dispatchEvent maps to an update check, a
 * latest-message-time lookup or guide loading. Their results come back as Messages to
 * handleMessage or handleUiMessage. Like, comment, share and guide-subject events from the base
 * class are forwarded only while the matching tab is shown.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.message.GuideFirstResp;
import com.ixtelin.client.model.message.GuideFirstRespBody;
import com.ixtelin.client.model.pojo.GuideFirst;
import com.ixtelin.client.model.pojo.VersionInfo;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.fragment.CommunityFragment;
import com.calrefen.online.fragment.GuideListFragment;
import com.calrefen.online.fragment.MeFragment;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.update.UpdateChecker;
import com.calrefen.online.util.LayoutBounds;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;
import com.calrefen.online.util.PreferenceHelper;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.BadgeView;
import com.calrefen.online.widget.ClassifyPopup;
import com.calrefen.online.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseInteractActivity implements RadioGroup.OnCheckedChangeListener, UpdateChecker.UpdateListener {

	/**
	 * These values double as pager page indices, so they must match the order the fragments are
	 * added in initViewPager.
	 */
	public static final int TAB_HOME = 0;
	public static final int TAB_COMMUNITY = 1;
	public static final int TAB_ME = 2;
	
	private RadioGroup tabGroup;
	/**
	 * Read by the title buttons and the event forwarders below; it is set only in
	 * onCheckedChanged.
	 */
	public int currentTab = TAB_HOME;

	private FrameLayout contentLayout;
	private ArrayList<Fragment> fragments;
	private CustomViewPager viewPager;
	
	LayoutBounds shareHelper;
	private Button leftButton;
	private Button rightButton;
	private TextView titleView3;
	private BadgeView badge;

	private ImageView madeButton;
	private ClassifyPopup guidePopup;
	private List<GuideFirst> guideFirsts;
	
	UpdateChecker updateManager;
	
	/**
	 * Static, so the flag is shared by every instance; handleBackPress sets it and schedules
	 * ResetFlagTask 2000 ms later.
	 */
	static Boolean backPressedOnce = false;

	float startX = 0.0F;
	float startY = 0.0F;
	int offsetX = 0;
	int offsetY = 0;
	float lastX = 0.0F;
	float lastY = 0.0F;
	View.OnTouchListener touchListener = new DragTouchListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Push starts only for a logged-in user, meaning a positive userId.
		if (userId > 0) {
			startPush();
		}
		// Posts event 4101, which dispatchEvent turns into an update check.
		requestInit();
		setContentView(R.layout.activity_main);
		initTitleBar();
		// initViews must run before initViewPager. The page listener set there calls
		// tabGroup.check, which needs tabGroup assigned.
		initViews();
		initViewPager();
	}
	
	private void logScreenMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Logger2.debugWithTag("AbstractFragmentActivity", "initView w = " + dm.widthPixels + " h = " + dm.heightPixels
				+ " density = " + dm.density + " densityDpi = " + dm.densityDpi);
	}
	
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.debug("onNewIntent onResume ");
        // Set to -1 when the extra is missing. Only come_from 1 switches to the home page, and
        // that page change then checks radio_home through the page listener.
        int come_from = intent.getIntExtra("come_from", -1);
        if (come_from == 1) {
        	viewPager.setCurrentItem(TAB_HOME);
        }
    }

	@Override
	protected void onResume() {
		super.onResume();
		Logger2.debug("MainActivity onResume ");
		refreshOnResume();
	}

	/**
	 * Reads the stored user again, so a login made on another screen reaches the title buttons
	 * and the Me tab, as MainActivity2 does in its onResume.
	 */
	private void refreshOnResume() {
		loadUser();
	}

	private void initTitleBar() {
		leftButton = (Button) findViewById(R.id.btn_left);
		rightButton = (Button) findViewById(R.id.btn_right);
		titleView3 = (TextView) findViewById(R.id.actionbar_title);
		setTitleBarText(R.string.title_main);
		// Dot drawn on the left (messages) button; it stays hidden until handleUiMessage gets code
		// 286331169 with true.
		badge = new BadgeView(this, leftButton);
		badge.setBackgroundResource(R.drawable.dot_focused);
		badge.setBadgePosition(2);
		badge.setWidth(getResources().getDimensionPixelOffset(R.dimen.dimen_10dp));
		badge.setHeight(getResources().getDimensionPixelOffset(R.dimen.dimen_10dp));
		badge.setBadgeMargin(3, 3);
		badge.hide();
		// The left button starts invisible because the pager opens on the home tab, and the home
		// tab hides it as well.
		setLeftButtonVisibility(View.INVISIBLE);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		rightButton.setBackgroundResource(R.drawable.icon_search);
	}
	
	private void setTitleBarText(int resId) {
		titleView3.setText(resId);
	}

	private void setLeftButtonVisibility(int visibility) {
		leftButton.setVisibility(visibility);
	}

	private void setLeftBackground(int resId) {
		leftButton.setBackgroundResource(resId);
	}
	
	private void setRightBackground(int resId) {
		rightButton.setBackgroundResource(resId);
	}

	public void initViews() {
		shareHelper = new LayoutBounds(this);
		tabGroup = (RadioGroup) findViewById(R.id.main_tab_RadioGroup);
		tabGroup.setOnCheckedChangeListener(this);
		// activity_main also holds MainActivity2's guide and custom-made tabs. Here they are
		// hidden but keep their places, so btn_made stays over the middle slot.
		findViewById(R.id.radio_guide).setVisibility(View.INVISIBLE);
		findViewById(R.id.radio_coustom_made).setVisibility(View.INVISIBLE);
		contentLayout = ((FrameLayout) findViewById(R.id.flay_main_con));
		madeButton = (ImageView) findViewById(R.id.btn_made);
		madeButton.setOnClickListener(new CustomMadeClickListener(this));
	}

	public void initViewPager() {
		viewPager = (CustomViewPager) findViewById(R.id.main_ViewPager);
		fragments = new ArrayList<Fragment>();
		GuideListFragment home = new GuideListFragment();
		CommunityFragment community = new CommunityFragment();
		MeFragment me = new MeFragment();
		fragments.add(home);
		fragments.add(community);
		fragments.add(me);
		// Keeps one page on each side alive; with three pages, showing the middle page keeps all
		// of them alive.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(TAB_HOME);
		// The listener is attached after the initial setCurrentItem, so that first selection does
		// not call back into tabGroup.
		viewPager.setOnPageChangeListener(new TabPageChangeListener());
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_home:
			setTitleBarText(R.string.app_name);
			setRightBackground(R.drawable.icon_search);
			setLeftButtonVisibility(View.INVISIBLE);
			currentTab = TAB_HOME;
			// Leaving the Me tab hides the badge along with the left button it sits on.
			if (badge != null) {
				badge.hide();
			}
			break;
		case R.id.radio_community:
			setTitleBarText(R.string.main_community);
			setRightBackground(R.drawable.icon_search);
			setLeftButtonVisibility(View.INVISIBLE);
			currentTab = TAB_COMMUNITY;
			if (badge != null) {
				badge.hide();
			}
			break;
		case R.id.radio_me:
			setTitleBarText(R.string.main_me);
			setLeftButtonVisibility(View.VISIBLE);
			setRightBackground(R.drawable.icon_settings);
			setLeftBackground(R.drawable.icon_msg);
			currentTab = TAB_ME;
			break;
		default:
			break;
		}

		// This guard ends the loop: onPageSelected checks a radio button, which calls back here
		// with the pager already on currentTab.
		if (viewPager.getCurrentItem() != currentTab) {
			viewPager.setCurrentItem(currentTab);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_left:
			// The left button is visible only on the Me tab. It opens messages and hides the badge
			// for a logged-in user, and opens the login screen otherwise.
			if (userId > 0) {
				badge.hide();
				intent = new Intent(this, MessageActivity.class);
			} else {
				intent = new Intent(this, LoginActivity.class);
			}
			startActivity(intent);
			break;
		case R.id.btn_right:
			// The target follows the tab, matching the icons set in onCheckedChanged: settings on
			// Me, search elsewhere.
			if (currentTab == TAB_ME) {
				intent = new Intent(this, SettingsActivity.class);
			} else {
				intent = new Intent(this, SearchActivity.class);
			}
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Serves fragments from the shared list by position, so the list order must stay the order of
	 * the TAB_ constants.
	 */
	public class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

		ArrayList<Fragment> fragments;

		public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return this.fragments.get(position);
		}

		@Override
		public int getCount() {
			return this.fragments.size();
		}
	}

	public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int position) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Checking a radio button fires onCheckedChanged, which updates the title bar and
			// currentTab for pages reached by swiping.
			switch (viewPager.getCurrentItem()) {
			case TAB_HOME:
				tabGroup.check(R.id.radio_home);
				break;
			case TAB_COMMUNITY:
				tabGroup.check(R.id.radio_community);
				break;
			case TAB_ME:
				tabGroup.check(R.id.radio_me);
				break;
			default:
				break;
			}
		}
	}

	public void showGuidePopup() {
		if (guidePopup == null) {
			guidePopup = new ClassifyPopup(this);
		}
		View parent = findViewById(R.id.btn_left);
		// An x offset of -(popupWidth - anchorWidth) right-aligns the popup with btn_left: a 300
		// px popup under a 100 px button shifts 200 px left and sits 15 px down.
		guidePopup.showAsDropDown(parent, -(guidePopup.getWidth() - parent.getWidth()), 15);
		// Guides are fetched once and reused on later openings; a null or empty cache triggers a
		// new request through event 4148.
		if (guideFirsts == null || guideFirsts.size() <= 0) {
			requestGuideData();
		} else {
			guidePopup.setGuides(guideFirsts);
		}
	}
	
	@Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 554766616:
                finish();
                break;
            // Version details posted by onUpdateAvailable are shown in a dialog by the same
            // UpdateChecker that found them.
            case 554766672:
            	VersionInfo version = (VersionInfo) msg.obj;
            	updateManager.showUpdateDialog(version.getUpdate_url(), version.getContent());
            	break;
            case 554766705:
            	onGuideFirstLoaded(msg);
            	break;
            default:
            	break;
        }
        return super.handleMessage(msg);
    }

	private void onGuideFirstLoaded(Message msg) {
		dismissLoading();
		GuideFirstResp resp = (GuideFirstResp) msg.obj;
		if (resp != null) {
			GuideFirstRespBody body = resp.getBody();
			if (isStatusOk(body)) {
				guideFirsts = body.getGuideFirsts();
				// guidePopup is created in showGuidePopup before that method requests data, so it
				// exists when this result arrives.
				guidePopup.setGuides(guideFirsts);
				return;
			}
		}
		// A failure passes null and leaves guideFirsts as it was, so if it was empty the next
		// opening requests again.
		guidePopup.setGuides(null);
	}
	
	@Override
	public boolean handleUiMessage(Message msg) {
		switch (msg.what) {
			// Code sent by postReceiveMsgState; obj holds the Boolean that shows or hides the dot.
			case 286331169:
				boolean enabled = (Boolean) msg.obj;
				if (enabled) {
					badge.show();
				} else {
					badge.hide();
				}
				break;
			default:
				break;
		}
		return super.handleUiMessage(msg);
	}
	
	private void requestGuideData() {
		showLoadingMessage(null);
		postEvent(new ServiceRequest(4148));
	}

	private void requestInit() {
		postEvent(new ServiceRequest(4101));
	}
	
	public void requestMsgUpdate() {
		// No event is posted without a stored user.
		if (user != null) {
			postEvent(new ServiceRequest(4144));
		}
	}
	
	@Override
	protected void dispatchEvent(ServiceRequest event) {
		// Base handling runs first, then the event type picks the service call; other types are
		// ignored here.
		super.dispatchEvent(event);
		switch (event.getType()) {
		case 4101:
			checkUpdate();
			break;
		case 4144:
			loadLastestTidings();
			break;
		case 4148:
			loadGuideFirst();
			break;
		default:
			break;
		}
	}
	
	private void loadGuideFirst() {
		ServiceFactory.getGuideFirstService().asyncObtainGuideFirst(new GuideFirstCallBack(this));
	}
	
	private void loadLastestTidings() {
		PreferenceHelper sp = new PreferenceHelper(this, "preference_setting");
		// The receive-messages setting defaults to true, so the lookup runs unless it has been
		// switched off.
		boolean receiveMsg = sp.getBoolean("preference_setting_receive_msg", true);
		if (receiveMsg) {
			ServiceFactory.getLastestTiddingTimeService().asyncObtainLastestTiddingTime(userId, new TiddingTimeCallBack(this));
		}
	}
	
	/**
	 * Hands the badge state, as code 286331169, to the dispatcher's current callback on the
	 * calling thread; with no callback registered, the state is dropped.
	 */
	void postReceiveMsgState(boolean enabled) {
		Message msg = Message.obtain();
		msg.what = 286331169;
		msg.obj = enabled;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}

	@Override
	public void onUpStateChanged(int pos, boolean enable) {
		Logger2.debug("up main onUpEvent ????????");
		super.onUpStateChanged(pos, enable);
		// Only enabled changes made while the community tab is shown are forwarded, tagged "up"
		// with the item position; comment and share follow the same pattern.
		if (enable && currentTab == TAB_COMMUNITY) {
			sendCommunityUpdate("up", pos);
		}
	}

	@Override
	public void onCommentStateChanged(int pos, boolean enable) {
		Logger2.debug("Comment main onCommentEvent ????????");
		super.onCommentStateChanged(pos, enable);
		if (enable && currentTab == TAB_COMMUNITY) {
			sendCommunityUpdate("comment", pos);
		}
	}

	@Override
	public void onShareStateChanged(int type, int pos, boolean enable) {
		super.onShareStateChanged(type, pos, enable);
		Logger2.debug("share main onShareEvent ????????shareType  = " + type + " pos = " + pos);
		// Of the share types, only type 1 is forwarded.
		if (type == 1 && enable && currentTab == TAB_COMMUNITY) {
			sendCommunityUpdate("share", pos);
		}
	}
	
	@Override
	public void onGuideSubjectUpStateChanged(int pos, boolean enable) {
		Logger2.debug("onUpGuidSubjectEvent -------------------" + pos + enable);
		// Unlike the three handlers above, this one does not call super, and it forwards only on
		// the home tab.
		if (enable && currentTab == TAB_HOME) {
			sendGuideUpdate(pos);
		}
	}

	/**
	 * The checker is created lazily and reused; it reports back through onUpdateAvailable or
	 * onNoUpdate.
	 */
	private void checkUpdate() {
		if (updateManager == null) {
			updateManager = new UpdateChecker(this, this);
		}
		updateManager.checkForUpdate();
	}
	
	@Override
	public void onUpdateAvailable(VersionInfo version) {
		// The version is routed through the dispatcher's callback as code 554766672 instead of
		// showing the dialog directly; handleMessage shows it when that callback is this activity.
		Message msg = Message.obtain();
		msg.what = 554766672;
		msg.obj = version;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}

	@Override
	public void onNoUpdate() {
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress();
		}
		// Returns false for every key, Back included, after handleBackPress has run.
		return false;
	}

	// A second back press within two seconds exits the app
	private void handleBackPress() {
		if (!backPressedOnce) {
			backPressedOnce = true;
			ToastUtil.show(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
			// The reset runs on the main thread after 2000 ms.
			new Handler().postDelayed(new ResetFlagTask(this), 2000L);
		} else {
			finish();
			// System.exit ends the whole process after finish, not only this screen.
			System.exit(0);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops pending image loads while the screen is paused.
		ImageLoader.getInstance().stop();
	}
	
}
