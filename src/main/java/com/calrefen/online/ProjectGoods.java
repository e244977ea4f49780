/*
 * Shows a subject and its goods as swipeable pages, with a "current | total" counter below. Page 0
 * is built from the subject and each later page from one goods item. The subject comes whole in
 * the launching intent or only as an id; with only an id, its description is fetched first and
 * handled in handleUiMessage. With a whole subject, the goods request goes through postEvent and
 * dispatchEvent. Its reply reaches handleMessage, which stores the list and attaches the pager
 * adapter. guideSubject, guideGoods and subjectId are shared by the callbacks, the counter text
 * and the adapter.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.message.GuideGoodsResp;
import com.ixtelin.client.model.message.GuideGoodsRespBody;
import com.ixtelin.client.model.pojo.GuideGoods;
import com.ixtelin.client.model.pojo.GuideSubject;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.fragment.ProjectGoodsFragment;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.ToastUtil;

import java.util.List;

/**
 * 猜你喜欢项目 商品列表
 * 
 */
public class ProjectGoods extends BaseInteractActivity {

	private ViewPager viewPager;
	private ImageView backgroundImage; // 项目背景图
	private RelativeLayout bottomIndexLayout;
	private DisplayImageOptions imageOptions;
	private int subjectId = -1;
	TextView indexText;

	// 项目
	GuideSubject guideSubject;
	// 项目商品
	List<GuideGoods> guideGoods;
	private LinearLayout container;
	private ViewPager.OnPageChangeListener pageChangeListener = new ProjectGoodsPageListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_project_goods);
		setTitleWithBackAndAction(getString(R.string.guid_subject_des), R.drawable.icon_back, R.drawable.ibb_share);
		initData();
	}

	private void initData() {
		Intent intent = getIntent();

		if (intent.hasExtra("guide_subject")) {
			guideSubject = (GuideSubject) intent.getSerializableExtra("guide_subject");
		}

		if (intent.hasExtra("id")) {
			subjectId = intent.getIntExtra("id", -1);
		}

		// With neither a subject nor a positive id there is nothing to load, so the screen closes
		// before any view is bound.
		if (guideSubject == null && subjectId <= 0) {
			finish();
			return;
		}

		// Views are bound before any request starts, so the reply handlers can reach the pager,
		// counter and background.
		initViews();

		if (guideSubject == null) {
			requestSubjectDescription();
		} else {
			// When the intent carries both a subject and an id, the subject's own id replaces the
			// id extra.
			subjectId = guideSubject.getId();
			requestGuideSubjectGoods();
		}
	}

	private void initViews() {

		container = (LinearLayout) findViewById(R.id.container);
		bottomIndexLayout = (RelativeLayout) findViewById(R.id.layout_bottom_index);
		bottomIndexLayout.setVisibility(View.GONE);
		indexText = (TextView) findViewById(R.id.text_index);
		
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// Sets a 24 px gap between pages and keeps three pages on each side alive, so nearby
		// fragments are not rebuilt while swiping.
		viewPager.setPageMargin(24);
		viewPager.setOffscreenPageLimit(3);
        
		container.setOnTouchListener(new ProjectGoodsTouchListener(this));
		
		viewPager.setOnPageChangeListener(pageChangeListener);
		backgroundImage = (ImageView) findViewById(R.id.image_bg);
		imageOptions = ImageOptionsFactory.createOptions(R.drawable.none);
		loadBackground();
	}

	private void loadBackground() {
		// Does nothing while the subject is unknown; handleUiMessage calls it again once
		// guideSubject has been filled.
		if (guideSubject != null) {
			ImageLoader.getInstance().displayImage(buildImageUrl(guideSubject.getBgPicPath()),
					backgroundImage, imageOptions);
		}
	}

	@Override
	public void handleActionClick(int actionId) {
		super.handleActionClick(actionId);
		if (actionId == 2) {// 分享
			// Sharing needs a logged-in user; a userId of zero or below opens login instead.
			if (userId <= 0) {
				goToLogin();
			} else {
				if (guideSubject != null) {
					showSharePopup(2, -1, subjectId);
				}
			}
		}
	}

	/**
	 * 读取猜你喜欢项目商品列表
	 */
	private void requestGuideSubjectGoods() {
		showLoadingMessage(null);
		postEvent(new ServiceRequest(4147));
	}

	@Override
	protected void dispatchEvent(ServiceRequest request) {
		super.dispatchEvent(request);
		switch (request.getType()) {
		case 4147:
			requestGuideGoods();
			break;

		default:
			break;
		}
	}

	private void requestSubjectDescription() {
		showLoadingMessage(null);
		ServiceFactory.getGuidSubjectDesService().asyncObtainGuidSubjectDes(
				subjectId, new GuideSubjectCallBack(this));
	}

	final void requestGuideGoods() {
		ServiceFactory.getGuideGoodsService().asyncObtainGuideGoods(subjectId,
				new GuideGoodsCallBack(this));
	}

	@Override
	public boolean handleUiMessage(Message msg) {

		switch (msg.what) {
		// If guideSubject is still null here, the spinner is closed and a busy message is shown;
		// otherwise only the background is loaded.
		case 286331176:
			if (guideSubject != null) {
				loadBackground();
			} else {
				dismissLoading();
				ToastUtil.show(this, "系统繁忙，请稍后再试");
			}
			break;
		}

		return super.handleUiMessage(msg);
	}

	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what) {
		case 554766704:
			onGuideGoodsLoaded(msg);
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}

	private void onGuideGoodsLoaded(Message msg) {
		// The spinner is closed first so it goes away even on a null or failed reply, in which
		// case no adapter is set and the counter stays hidden.
		dismissLoading();

		GuideGoodsResp guideGoodsResp = (GuideGoodsResp) msg.obj;
		if (guideGoodsResp != null) {
			GuideGoodsRespBody body = guideGoodsResp.getBody();
			if (isStatusOk(body)) {
				guideGoods = body.getGuideGoods();
				indexText.setText(buildIndexText(1));
				bottomIndexLayout.setVisibility(View.VISIBLE);
				viewPager.setAdapter(new GoodsPagerAdapter(
						getSupportFragmentManager()));
			}
		}
	}

	String buildIndexText(int index) {
		// Returns null until the goods reply has been stored.
		if (guideGoods == null) {
			return null;
		}
		// The total counts the subject page plus one page per goods item, e.g. 12 goods and index
		// 1 give total 13 and, after padding, "  1 | 13".
		int total = guideGoods.size() + 1;
		String hit = index + " | " + total;
		// pad a single-digit index when the total has two digits
		if (total > 9 && index < 10) {
			hit = "  " + hit;
		}
		return hit;
	}
   
	public  class GoodsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

		public GoodsPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int index) {
			
			   // Page 0 shows the subject; page n shows goods item n-1, e.g. page 3 shows
			   // guideGoods.get(2).
			   if(index == 0){
				   return new ProjectGoodsFragment(guideSubject);
			   }
			   
			    return new ProjectGoodsFragment(guideGoods.get(index - 1));
			   
		}

		@Override
		public int getCount() {
			// Falls back to the lone subject page while the goods list is null.
			return  guideGoods == null ? 1 :  guideGoods.size() + 1;
		}

	}

}
