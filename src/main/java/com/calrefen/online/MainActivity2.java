/*
 * Main screen with five tabs: a RadioGroup is kept in step with a ViewPager of five fragments, and
 * the title bar's text and buttons change with the tab. Picking a tab and swiping a page each
 * update the other, with currentTab as the shared record of the open tab. Service work goes out
 * through postEvent and comes back in dispatchEvent, which starts the matching service call.
 * Results return as dispatcher messages handled in handleMessage and handleUiMessage. A second
 * Back press within 2000 ms of the first ends the process.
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.message.GuideFirstResp;
import com.ixtelin.client.model.message.GuideFirstRespBody;
import com.ixtelin.client.model.pojo.GuideFirst;
import com.ixtelin.client.model.pojo.VersionInfo;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.fragment.CommunityFragment;
import com.calrefen.online.fragment.CustomMadeFragment;
import com.calrefen.online.fragment.GuideFragment;
import com.calrefen.online.fragment.HomeFragment;
import com.calrefen.online.fragment.MeFragment;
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

public class MainActivity2 extends BaseInteractActivity implements RadioGroup.OnCheckedChangeListener, UpdateChecker.UpdateListener{

	
	/**
	 * Tab indexes double as ViewPager page positions, so they must match the order in which
	 * initViewPager adds the fragments.
	 */
	public static final int TAB_HOME = 0;
	public static final int TAB_GUIDE = 1;
	public static final int TAB_CUSTOM_MADE = 2;
	public static final int TAB_COMMUNITY = 3;
	public static final int TAB_ME = 4;
	
	private RadioGroup tabGroup;
	private RadioButton homeRadio;		//首页
	private RadioButton guideRadio;		//攻略
	private RadioButton customMadeRadio;//定制
	private RadioButton communityRadio;	//社区
	private RadioButton meRadio;		//个人
	
	private ArrayList<Fragment> fragments;
	private CustomViewPager viewPager;
	
	/**
	 * Written only by onCheckedChanged; onClick and the state-change hooks read it to decide what
	 * the buttons do and which fragment is told about changes.
	 */
	public int currentTab = TAB_HOME;
	
	private Button leftButton;
	private Button rightButton;
	private TextView titleText;
	
	private BadgeView badgeView;
	
	private ImageButton floatingButton;//悬浮按钮
	/**
	 * Created in onCreate and read by MainTouchListener on each move to clamp the floating button.
	 */
	LayoutBounds layoutBounds;
	
	private FrameLayout contentLayout;
	
	/**
	 * Created on first use in showGuidePopup; onGuideFirstLoaded uses it without a null check,
	 * which holds because this class requests categories only from showGuidePopup.
	 */
	private ClassifyPopup classifyPopup;
	/**
	 * Cached category list; once it is non-empty, later popups reuse it without a new request.
	 */
	private List<GuideFirst> guideFirsts;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Push starts only for a signed-in user, taken here as a positive userId.
		if(userId > 0){
			startPush();
		}
		// Posts request 4101, which dispatchEvent turns into checkUpdate.
		requestVersionCheck();
		setContentView(R.layout.activity_main);
		// Order matters. The title bar views must exist before onCheckedChanged touches them, and
		// that method also calls viewPager, which initViewPager creates.
		initTitleBar();
		initViews();
		initViewPager();
		layoutBounds = new LayoutBounds(this);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Logger2.debugWithTag("AbstractFragmentActivity", "initView w = " + dm.widthPixels + " h = " + dm.heightPixels + " density = " + dm.density + " densityDpi = " + dm.densityDpi);
		
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger2.debug("onNewIntent onResume ");
		// A missing extra gives -1, which leaves the page alone; only 1 returns to the home page,
		// and if the page changes, onPageSelected then checks the home tab.
		int comeFrom = intent.getIntExtra("come_from", -1);
		if(comeFrom == 1){
			viewPager.setCurrentItem(0);
		}
	}
    
	@Override
	protected void onResume() {
		super.onResume();
		Logger2.debug("MainActivity onResume ");
		loadUser();
	}

	private void initTitleBar() {
        
		leftButton = (Button)findViewById(R.id.btn_left);
		rightButton = (Button)findViewById(R.id.btn_right);
		titleText = (TextView)findViewById(R.id.actionbar_title);
		setTitleBarText(R.string.title_main);
		
		// Unread-message dot on the left button. It stays hidden until handleUiMessage reports
		// new messages.
		badgeView = new BadgeView(this, leftButton);
		badgeView.setBackgroundResource(R.drawable.dot_focused);
		badgeView.setBadgePosition(2);
		badgeView.setWidth(this.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp));
		badgeView.setHeight(this.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp));
		badgeView.setBadgeMargin(3, 3);//设置小红点position调整
		badgeView.hide();
		setLeftButtonVisibility(View.INVISIBLE);
		// Both buttons route to this activity's onClick, which decides their action from
		// currentTab.
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		rightButton.setBackgroundResource(R.drawable.icon_search);//默认搜索按钮
	}
	
	/**
	 * 设置标题
	 * @param titleid
	 */
	private void setTitleBarText(int titleid) {
		titleText.setText(titleid);
	}
	
	/**
	 * 设置按钮是否显示
	 * @param visiable
	 */
	private void setLeftButtonVisibility(int visiable) {
		leftButton.setVisibility(visiable);
	}
	
	private void setLeftBackground(int resource) {
		leftButton.setBackgroundResource(resource);
	}
	
	private void setRightBackground(int resource) {
		rightButton.setBackgroundResource(resource);
	}

	public void initViews() {
		
		contentLayout = (FrameLayout)findViewById(R.id.flay_main_con);
		tabGroup = (RadioGroup)findViewById(R.id.main_tab_RadioGroup);
		homeRadio = (RadioButton)findViewById(R.id.radio_home);
		guideRadio = (RadioButton)findViewById(R.id.radio_guide);
		customMadeRadio = (RadioButton)findViewById(R.id.radio_coustom_made);
		communityRadio = (RadioButton)findViewById(R.id.radio_community);
		meRadio = (RadioButton)findViewById(R.id.radio_me);
		tabGroup.setOnCheckedChangeListener(this);
		//悬浮按钮
		floatingButton = new ImageButton(this);
		floatingButton.setBackgroundResource(R.drawable.main_made_selector);
		floatingButton.setOnClickListener(new CustomMadeClickListener2(this));
		// Returns true only for a release after movement, which stops this button's click listener
		// from firing after a drag.
		floatingButton.setOnTouchListener(dragListener);//添加拖动事件
		// Starts at the bottom-right of the content frame; dragging then moves it with direct
		// layout calls.
		floatingButton.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM));
		contentLayout.addView(floatingButton);
	}
	
	public void initViewPager() {
		viewPager = (CustomViewPager)findViewById(R.id.main_ViewPager);
		fragments = new ArrayList<Fragment>();
		HomeFragment homeFragment = new HomeFragment();
		GuideFragment guideFragment = new GuideFragment();
		CustomMadeFragment customMadeFragment = new CustomMadeFragment();
		CommunityFragment communityFragment = new CommunityFragment();
		MeFragment meFragment = new MeFragment();
		fragments.add(homeFragment);
		fragments.add(guideFragment);
		fragments.add(customMadeFragment);
		fragments.add(communityFragment);
		fragments.add(meFragment);
		
		// Keeps one page on each side of the current one alive; pages farther away may have their
		// views destroyed by the adapter.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
		// Set before the page listener is attached, so this first selection does not call
		// onPageSelected.
		viewPager.setCurrentItem(0);//默认
		viewPager.setOnPageChangeListener(new PageChangeListener());
	}
	
	/**
	 * Sets the title bar for the checked tab and records currentTab, then moves the pager only if
	 * it is not already on that page, which breaks the loop between a swipe and this method.
	 * Example: a swipe to page 3 makes onPageSelected check the community tab, this sets
	 * currentTab to 3, and getCurrentItem is already 3, so setCurrentItem is skipped.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_home:
			// Home shows the app name, not the title_main text set at startup.
			setTitleBarText(R.string.app_name);
			//搜索
			setRightBackground(R.drawable.icon_search);
			setLeftButtonVisibility(View.INVISIBLE);
			currentTab=TAB_HOME;
			if(badgeView != null){
				badgeView.hide();
			}
			break;
		case R.id.radio_guide:
			setTitleBarText(R.string.main_guide);
			//搜索
			setRightBackground(R.drawable.icon_search);
			setLeftButtonVisibility(View.VISIBLE);
			setLeftBackground(R.drawable.icon_banner_classify);
			if(badgeView != null){
				badgeView.hide();
			}
			currentTab=TAB_GUIDE;
			break;
		case R.id.radio_coustom_made:
			setTitleBarText(R.string.main_custom_made);
			//搜索
			setRightBackground(R.drawable.icon_search);
			setLeftButtonVisibility(View.INVISIBLE);
			currentTab=TAB_CUSTOM_MADE;
			if(badgeView != null){
				badgeView.hide();
			}
			break;
		case R.id.radio_community:
			setTitleBarText(R.string.main_community);
			//搜索
			setRightBackground(R.drawable.icon_search);
			setLeftButtonVisibility(View.INVISIBLE);
			currentTab=TAB_COMMUNITY;
			if(badgeView != null){
				badgeView.hide();
			}
			break;
		// Me is the only case that leaves the unread dot as it is; its left button shows the
		// message icon the dot sits on.
		case R.id.radio_me:
			setTitleBarText(R.string.main_me);
			setLeftButtonVisibility(View.VISIBLE);
			//设置
			setRightBackground(R.drawable.icon_settings);
			setLeftBackground(R.drawable.icon_msg);
			currentTab=TAB_ME;
			break;
		default:
			break;
		}
		if(viewPager.getCurrentItem() != currentTab){
			viewPager.setCurrentItem(currentTab);
		}
	}
	
	/**
	 * Left button: the category popup on the guide tab, messages (or login when signed out) on the
	 * me tab, and nothing elsewhere. Right button: settings on me, search on every other tab.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			if(currentTab == TAB_GUIDE){
				showGuidePopup();
			}else if(currentTab == TAB_ME){
				//我的---消息
				Intent intent;
				if(userId > 0){
					
					// The dot is cleared before messages open; the next tidding-time check decides
					// whether it returns.
					badgeView.hide();
					
					intent = new Intent(this, MessageActivity.class);
				}else{
					intent = new Intent(this, LoginActivity.class);
				}
				startActivity(intent);
			}
			break;
			
		case R.id.btn_right:
			Intent intent;
			if(currentTab == TAB_ME){
				//我的---设置
				intent = new Intent(this, SettingsActivity.class);
			}else{
				intent = new Intent(this, SearchActivity.class);
			}
			startActivity(intent);
			break;
		default:
			break;
		}
	}
    
    public void showGuidePopup(){
    	if(classifyPopup == null){
    		classifyPopup = new ClassifyPopup(this);
    	}
    	View anchor = findViewById(R.id.btn_left);
    	// The negative x offset lines the popup's right edge up with the anchor's. Example: a
    	// popup 300 px wide over a 60 px button gives w 240, which shifts the popup 240 px left.
    	int w = classifyPopup.getWidth() - anchor.getWidth();
    	classifyPopup.showAsDropDown(anchor, -w, 15);
    	if(guideFirsts != null && guideFirsts.size() > 0){
    		classifyPopup.setGuides(guideFirsts);
    	}else{
    		// With nothing cached, a loading message shows and request 4148 fetches categories;
    		// the popup is already open and receives them in onGuideFirstLoaded.
    		requestGuideFirst();
    	}
    }
	
	@Override
	public boolean handleMessage(Message msg) {
		// Every code, handled here or not, still goes to super.handleMessage.
		switch (msg.what) {
		case 554766672://版本信息
			VersionInfo versionInfo = (VersionInfo) msg.obj;
			// updateManager is set by checkUpdate before it can report an update, so it is not
			// null here.
			updateManager.showUpdateDialog(versionInfo.getUpdate_url(), versionInfo.getContent());
			break;
		case 554766616://退出
			finish();
			break;
		case 554766705://攻略分类
			onGuideFirstLoaded(msg);
			break;
		}
		return super.handleMessage(msg);
	}

	/**
	 * On any failure, whether a null response or a bad status, this empties the popup with
	 * setGuides(null) and leaves guideFirsts as it was, so an empty cache makes the next opening
	 * request again.
	 */
	private void onGuideFirstLoaded(Message msg) {
		dismissLoading();
		GuideFirstResp response = (GuideFirstResp) msg.obj;
		if(response != null){
			GuideFirstRespBody b = response.getBody();
			if(isStatusOk(b)){
				guideFirsts = b.getGuideFirsts();
				classifyPopup.setGuides(guideFirsts);
				return;
			}
		}
		classifyPopup.setGuides(null);
	}
	
	@Override
	public boolean handleUiMessage(Message msg) {
		switch (msg.what) {
		case 286331169://是否有新消息
			boolean hasNewMsg = (Boolean)msg.obj;
			if(hasNewMsg){
				badgeView.show();
			}else{
				badgeView.hide();
			}
			break;
		}
		return super.handleUiMessage(msg);
	}

	private void requestGuideFirst() {
		// The loading message is dismissed in onGuideFirstLoaded.
		showLoadingMessage(null);
		postEvent(new ServiceRequest(4148));
	}
	
	//升级
	private void requestVersionCheck() {
		postEvent(new ServiceRequest(4101));
	}

	public void requestTiddingTime() {
		if(user != null){
			postEvent(new ServiceRequest(4144));
		}
	}

	@Override
	protected void dispatchEvent(ServiceRequest msg) {
		// Super runs first for every event; the switch only adds the work for 4101, 4144 and 4148.
		super.dispatchEvent(msg);
		switch (msg.getType()) {
		case 4101:
			checkUpdate();
			break;
		case 4144:
			checkTiddingTime();
			break;
		case 4148:
			loadGuideFirst();
			break;
		}
	}

	private void loadGuideFirst() {
		// The reply arrives through GuideFirstCallBack2 as code 554766705 and ends in
		// onGuideFirstLoaded.
		ServiceFactory.getGuideFirstService().asyncObtainGuideFirst(new GuideFirstCallBack2(this));
	}

	private void checkTiddingTime(){
		String key = "preference_setting";
		PreferenceHelper sharedPrefrences = new PreferenceHelper(this, key);
		// A missing setting counts as true; when the stored flag is false, no request is made and
		// the dot keeps its current state.
		boolean isCheck = sharedPrefrences.getBoolean("preference_setting_receive_msg", true);
		if(isCheck){
			//检测最新消息时间
			ServiceFactory.getLastestTiddingTimeService().asyncObtainLastestTiddingTime(userId, new TiddingTimeCallBack2(this));
		}
	}
	
	/**
	 * Delivered as code 286331169 to handleUiMessage. It is dropped if no dispatcher callback
	 * is set.
	 */
	void postReceiveMsgState(boolean hasNewMsg){
		Message msg = Message.obtain();
		msg.what = 286331169;
		msg.obj = hasNewMsg;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if(callback != null){
			callback.handleMessage(msg);
		}
	}
	
	@Override
	public void onUpStateChanged(int guideId, boolean hasUp) {
		Logger2.debug("up main onUpEvent ????????");
		super.onUpStateChanged(guideId, hasUp);
		// Only a successful up while the community tab is open is forwarded to it.
		if(hasUp && currentTab == TAB_COMMUNITY){
			sendCommunityUpdate("up", guideId);
		}
	}
	
	@Override
	public void onCommentStateChanged(int guideId, boolean isSuccess) {
		Logger2.debug("Comment main onCommentEvent ????????");
		super.onCommentStateChanged(guideId, isSuccess);
		if(isSuccess && currentTab == TAB_COMMUNITY){
			sendCommunityUpdate("comment", guideId);
		}
	}
	
	@Override
	public void onShareStateChanged(int shareType, int guideId, boolean isSuccess) {
		super.onShareStateChanged(shareType, guideId, isSuccess);
		Logger2.debug("share main onShareEvent ????????shareType  = " + shareType + " pos = " + guideId);
		// Only a successful share of type 1 on the community tab is forwarded.
		if(shareType == 1 && isSuccess && currentTab == TAB_COMMUNITY){
			sendCommunityUpdate("share", guideId);
		}
	}
	
	@Override
	public void onGuideSubjectUpStateChanged(int subjectId, boolean isCommented) {
		Logger2.debug("onUpGuidSubjectEvent -------------------" + subjectId + isCommented);
		// Forwards to the guide fragment only when the flag is true and the guide tab is open.
		if(isCommented && currentTab == TAB_GUIDE){
			sendGuideUpdate(subjectId);
		}
	}
	

	private void checkUpdate() {
		// Created once with this activity as context and listener, then reused for later checks.
		if(updateManager == null){
			updateManager = new UpdateChecker(this, this);
		}
		updateManager.checkForUpdate();
	}
	
	@Override
	public void onUpdateAvailable(VersionInfo info) {
		// Routed through the dispatcher, so the dialog is shown from handleMessage.
		Message msg = Message.obtain();
		msg.what = 554766672;
		msg.obj = info;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if(callback != null){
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
		return false;
	}
	
	/**
	 * Static, so the flag is shared by every instance and outlives a single activity; in this code
	 * only ExitResetTask clears it.
	 */
	static Boolean exitPressed = false;
	
	private void handleBackPress() {
		if (!exitPressed) { // 两次按下Back键时间间隔不足2秒，则退出
			exitPressed = true;
			ToastUtil.show(this, "再按一次退出程序");
			// The Handler is created on the main thread that handles key events, so the reset runs
			// there after 2000 ms; ExitResetTask is used here only as a Runnable.
			new Handler().postDelayed(new ExitResetTask(this), 2000);
		} else {
			finish();
			// A second press inside the window ends the whole process, not just this activity.
			System.exit(0);
		}
	}
	
	/**
	 * Serves the fragment list by position, so the pager has exactly as many pages as the list has
	 * entries.
	 */
	public class FragmentAdapter extends android.support.v4.app.FragmentPagerAdapter{
		
		ArrayList<Fragment> fragments;
		
		public FragmentAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
		
	}
	
	public class PageChangeListener implements ViewPager.OnPageChangeListener{
		
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			
		}
		
		@Override
		public void onPageSelected(int position) {
			// Reads getCurrentItem rather than position; checking a radio button fires
			// onCheckedChanged, which keeps the title bar in step with swipes.
			switch (viewPager.getCurrentItem()) {
			case TAB_HOME:
				tabGroup.check(R.id.radio_home);
				break;
			case TAB_GUIDE:
				tabGroup.check(R.id.radio_guide);
				break;
			case TAB_CUSTOM_MADE:
				tabGroup.check(R.id.radio_coustom_made);
				break;
			case TAB_COMMUNITY:
				tabGroup.check(R.id.radio_community);
				break;
			case TAB_ME:
				tabGroup.check(R.id.radio_me);
				break;
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}
	}
	
	//圆圈拖动事件
	View.OnTouchListener dragListener = new MainTouchListener(this); 
	UpdateChecker updateManager;

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the shared image loader's running tasks while this screen is not in front.
		ImageLoader.getInstance().stop();
	}

}
