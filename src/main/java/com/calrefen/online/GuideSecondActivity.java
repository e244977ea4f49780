/*
 * Shows one first-level guide category: it reads the category from the launching intent, asks for
 * its second-level categories and goods attributes, then asks for pages of goods. Requests go out
 * as ServiceRequest events, and dispatchEvent turns each one into an async service call. Results
 * come back through handleMessage, where the message code picks the handler. A successful
 * second-level response posts the goods request. Filter tags are built twice, once into a fixed
 * header and once into a header inside the pull-to-refresh scroll view, and both copies share one
 * expanded flag and one set of selection indices.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.client.model.message.GuideGoodsResp;
import com.ixtelin.client.model.message.GuideGoodsRespBody;
import com.ixtelin.client.model.message.GuideSecondResp;
import com.ixtelin.client.model.message.GuideSecondRespBody;
import com.ixtelin.client.model.pojo.GoodsAttr;
import com.ixtelin.client.model.pojo.GuideFirst;
import com.ixtelin.client.model.pojo.GuideGoods;
import com.ixtelin.client.model.pojo.GuideSecond;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.SearchDetailsAdapter;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.AddContactsViewGroup;
import com.calrefen.online.widget.MyGridView;
import com.calrefen.online.widget.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

public class GuideSecondActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private MyPullToRefreshScrollView pullRefreshScrollView;
	/**
	 * Created on the first goods request and then reused; later requests only move its index.
	 */
	private Page mGoodsPage;
	private MyGridView goodsGridView;
	private TextView emptyView;
	private SearchDetailsAdapter searchAdapter;

	private LinearLayout fixed_llay;
	private LinearLayout fixedContainer;
	private TextView fixedZKVew;

	/**
	 * Tag groups of the fixed header; the flow* pair below holds the same tags in the scrolling
	 * header. addFilterTags reassigns each of them every time it rebuilds that header.
	 */
	AddContactsViewGroup attrViewGroup;
	AddContactsViewGroup personalityViewGroup;
	/**
	 * Current and previous tag positions, shared by both headers. They start at 0 because position
	 * 0 is the "全部" tag that addFilterTags draws as selected.
	 */
	int lastPersonalityIndex = 0;
	int personalityIndex = 0;
	int lastAttrIndex = 0;
	int attrIndex = 0;

	private LinearLayout flow_llay;
	private LinearLayout flow_html_llay;
	private TextView flowZKVew;
	AddContactsViewGroup flowAttrViewGroup;
	AddContactsViewGroup flowPersonalityViewGroup;

	private GuideFirst mGuideFirst;
	private List<GuideSecond> mGuideSeconds;
	private List<GoodsAttr> mGoodsAttrs;

	List<GuideGoods> mGoods;

	/**
	 * Passed unchanged to the goods service on every goods request.
	 */
	int sortType = 0;
	int filterType = 0;
	/**
	 * Starts true to match the filter containers being visible; onClick flips it.
	 */
	boolean expanded = true;
	/**
	 * 从0开始
	 */
	int pageIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_second);
		setTitleWithBackAndAction("", R.drawable.icon_back, R.drawable.icon_search);
		initData();
	}

	private void initData() {
		mGuideFirst = (GuideFirst) getIntent().getSerializableExtra("guide_first");
		Logger2.debug("initData mGuideFirst = " + mGuideFirst);
		// Without a category no request is made and initViews never runs.
		if (mGuideFirst != null) {
			setTitleText(mGuideFirst.getName());
			// The views that the response handlers touch are looked up in initViews, so the
			// handlers rely on it having run by the time a response arrives.
			loadGuideSeconds();
			initViews();
		}
	}

	private void initViews() {
		// 设置初始化头部
		fixed_llay = (LinearLayout) findViewById(R.id.fixed_llay);
		fixedContainer = (LinearLayout) fixed_llay.findViewById(R.id.list_contains_view);
		fixedZKVew = (TextView) fixed_llay.findViewById(R.id.text_zk);
		fixedZKVew.setOnClickListener(this);
		// 上下拉刷新的头部
		flow_llay = (LinearLayout) findViewById(R.id.flow_llay);
		flow_html_llay = (LinearLayout) flow_llay.findViewById(R.id.list_contains_view);
		flowZKVew = (TextView) flow_llay.findViewById(R.id.text_zk);
		flowZKVew.setOnClickListener(this);

		goodsGridView = (MyGridView) findViewById(R.id.gv_custommer_works);
		emptyView = (TextView) findViewById(R.id.empty_tip_content);
		// The adapter is later given the loaded list through setGoods in onGoodsResponse.
		searchAdapter = new SearchDetailsAdapter(this, mGoods);
		goodsGridView.setAdapter(searchAdapter);
		goodsGridView.setOnItemClickListener(this);

		pullRefreshScrollView = (MyPullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
		// Both header copies go to the scroll view. Each gets its own tag views in addFilterTags,
		// because an Android view can have only one parent.
		pullRefreshScrollView.setHeaderLayouts(fixed_llay, flow_llay);
		setupPullRefresh();
		// The grid is shown and the empty tip hidden until a goods response decides otherwise.
		setEmptyVisibility(View.GONE);
	}

	/**
	 * Keeps the empty tip and the grid mutually exclusive; any value other than VISIBLE shows the
	 * grid.
	 */
	private void setEmptyVisibility(int visibility) {
		emptyView.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			goodsGridView.setVisibility(View.GONE);
		} else {
			goodsGridView.setVisibility(View.VISIBLE);
		}
	}

	private void setupPullRefresh() {
		// 设置Label和刷新文字
		pullRefreshScrollView.setPullLabel("正在刷新...");
		pullRefreshScrollView.setRefreshingLabel("正在加载...");
		pullRefreshScrollView.setReleaseLabel("");
		pullRefreshScrollView.setOnRefreshListener(new GuideSecondRefreshListener(this));
	}

	@Override
	public void handleActionClick(int buttonName) {
		// Value 2 opens the search screen; every other action button keeps the base behaviour.
		if (buttonName == 2) {
			Intent intent = new Intent(this, SearchActivity.class);
			startActivity(intent);
		} else {
			super.handleActionClick(buttonName);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Both headers use the same id for their toggle, so a click on either one flips the
			// shared flag and updates both copies together.
			case R.id.text_zk :
				expanded = !expanded;
				if (expanded) {
					// One animation instance drives both arrows so they turn in step.
					Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_left_down);
					fixedZKVew.startAnimation(animation);
					flowZKVew.startAnimation(animation);

					fixedContainer.setVisibility(View.VISIBLE);
					flow_html_llay.setVisibility(View.VISIBLE);
				} else {
					Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_left);
					fixedZKVew.startAnimation(animation);
					flowZKVew.startAnimation(animation);

					fixedContainer.setVisibility(View.GONE);
					flow_html_llay.setVisibility(View.GONE);
				}
				break;
			default :
				break;
		}
	}

	private void loadGuideSeconds() {
		showLoadingMessage(null);
		// Only posts an event; dispatchEvent turns code 4149 into the second-level service call.
		postEvent(new ServiceRequest(4149));
	}

	final void loadGoodsAttrs() {
		showLoadingMessage(null);
		postEvent(new ServiceRequest(4147));
	}

	@Override
	protected void dispatchEvent(ServiceRequest request) {
		// The base class sees every request first; only the two codes below are handled here, and
		// any other code falls through.
		super.dispatchEvent(request);
		switch (request.getType()) {
			case 4147 : {
				requestGoodsPage();
				break;
			}
			case 4149 : {
				requestGuideSecond();
				break;
			}
		}
	}

	// 获取二级分类
	private void requestGuideSecond() {
		ServiceFactory.getGuideSecondService()
				.asyncObtainGuideSecond(mGuideFirst.getId(), new GuideSecondCallback(this));
	}

	// 获取商品信息
	final void requestGoodsPage() {
		// The first call starts at offset 0. Later calls move the offset in steps of 10, so
		// pageIndex 2 asks from offset 20.
		if (mGoodsPage == null) {
			mGoodsPage = new Page(0, 10);
		} else {
			mGoodsPage.setIndex(pageIndex * 10);
		}
		Logger2.debug("getData mGoodsPage = " + mGoodsPage);
		ServiceFactory.getGuideGoodsService().asyncObtainGuideGoods(0, mGuideFirst.getId(), sortType, filterType,
				mGoodsPage, new GuideGoodsCallback(this));
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			// The goods and second-level responses are told apart by message code; super still
			// runs for every message, matched or not, and its result is returned.
			case 554766704 :
				onGoodsResponse(msg);
				break;
			case 554766706 :
				onGuideSecondResponse(msg);
				break;
		}
		return super.handleMessage(msg);
	}

	/**
	 * Page 0 replaces the list, so a null or empty first page ends with the empty tip. A later
	 * empty page returns early and leaves the list and views untouched, toasting only when goods
	 * are already shown. A null message or a failed status shows the empty tip. A later page that
	 * comes back empty or fails is asked for again on the next pull.
	 */
	private void onGoodsResponse(Message msg) {
		dismissLoading();
		// Ends the pull-to-refresh indicator on every response, success or not.
		pullRefreshScrollView.onRefreshComplete();

		Object object = msg.obj;
		if (object != null) {
			GuideGoodsResp response = (GuideGoodsResp) object;
			GuideGoodsRespBody body = response.getBody();
			if (isStatusOk(body)) {
				if (pageIndex == 0) {
					// The list from the response is kept as is, and later pages are appended to
					// it.
					mGoods = body.getGuideGoods();
				} else {
					if (body.getGuideGoods() != null && body.getGuideGoods().size() > 0) {
						// Covers the case where page 0 came back with a null list but a later page
						// has goods.
						if (mGoods == null) {
							mGoods = new ArrayList<GuideGoods>();
						}
						// For example, 10 goods on screen plus a page of 5 gives 15, and all of
						// them are handed to the adapter below.
						mGoods.addAll(body.getGuideGoods());
					} else {
						if (mGoods != null && mGoods.size() > 0) {
							ToastUtil.show(GuideSecondActivity.this, getString(R.string.toast_no_more_similar_goods));
						}
						// Undoes the page step, so pageIndex again points at the last page that
						// actually returned goods.
						pageIndex -= 1;
						return;
					}
				}
				if (mGoods != null && mGoods.size() > 0) {
					setEmptyVisibility(View.GONE);
					searchAdapter.setGoods(mGoods);
					return;
				}
			}
		}
		// The guard keeps pageIndex from going below 0 when the first page fails.
		if (pageIndex > 0) {
			pageIndex -= 1;
		}
		setEmptyVisibility(View.VISIBLE);
	}

	private void onGuideSecondResponse(Message msg) {
		dismissLoading();
		Object object = msg.obj;
		if (object != null) {
			GuideSecondResp response = (GuideSecondResp) object;
			GuideSecondRespBody body = response.getBody();
			if (isStatusOk(body)) {
				// Starts the goods request as soon as the status is OK; the tags below are built
				// without waiting for its result.
				loadGoodsAttrs();

				mGuideSeconds = body.getGuideSeconds();
				mGoodsAttrs = body.getGoodsAttrs();
				// A missing list becomes empty so that "全部" can still be inserted; each header row
				// then shows at least that one tag.
				if (mGuideSeconds == null) {
					mGuideSeconds = new ArrayList<GuideSecond>();
				}
				GuideSecond secondAll = new GuideSecond();
				secondAll.setId(0);
				secondAll.setName("全部");
				// Inserted at index 0 with id 0, which is why tag 0 starts highlighted and the
				// selection indices start at 0.
				mGuideSeconds.add(0, secondAll);

				if (mGoodsAttrs == null) {
					mGoodsAttrs = new ArrayList<GoodsAttr>();
				}
				GoodsAttr attrAll = new GoodsAttr();
				attrAll.setId(0);
				attrAll.setName("全部");
				mGoodsAttrs.add(0, attrAll);

				bindFilterViews();
			}
		}
	}

	private void bindFilterViews() {
		// Called once per header so each copy owns its own inflated view tree.
		addFilterTags(false);
		addFilterTags(true);
	}

	private void addFilterTags(boolean isFlow) {
		LayoutInflater inflater = LayoutInflater.from(this);
		// After onGuideSecondResponse both lists hold at least the "全部" entry, so this check
		// passes on that path.
		if ((mGuideSeconds != null && mGuideSeconds.size() > 0)
				|| (mGoodsAttrs != null && mGoodsAttrs.size() > 0)) {
			// A fresh view tree on every call; its two tag groups replace the matching fields
			// below.
			View guideSecondAttrView = inflater.inflate(R.layout.view_guide_second_attr, null);
			LinearLayout layout_personality_label = (LinearLayout) guideSecondAttrView
					.findViewById(R.id.layout_personality_label);
			AddContactsViewGroup taglist = (AddContactsViewGroup) guideSecondAttrView
					.findViewById(R.id.view_group_personality_label);
			TextView guide_second_personality_label = (TextView) guideSecondAttrView
					.findViewById(R.id.guide_second_personality_label);
			if (isFlow) {
				flowPersonalityViewGroup = taglist;
			} else {
				personalityViewGroup = taglist;
			}

			LinearLayout layout_attr = (LinearLayout) guideSecondAttrView.findViewById(R.id.layout_attr);
			AddContactsViewGroup attrlist = (AddContactsViewGroup) guideSecondAttrView
					.findViewById(R.id.view_group_attr);
			TextView guide_second_attr = (TextView) guideSecondAttrView.findViewById(R.id.guide_second_attr);
			if (isFlow) {
				flowAttrViewGroup = attrlist;
			} else {
				attrViewGroup = attrlist;
			}

			if (mGuideSeconds != null && mGuideSeconds.size() > 0) {
				layout_personality_label.setVisibility(View.VISIBLE);
				for (int i = 0; i < mGuideSeconds.size(); i++) {
					final GuideSecond guideSecond = mGuideSeconds.get(i);
					TextView tag = (TextView) inflater.inflate(R.layout.community_tag_text, null);
					// The first tag is drawn as selected, matching the initial selection index of
					// 0.
					if (i == 0) {
						tag.setBackgroundResource(R.drawable.main_color_round_corner);
						tag.setTextColor(getResources().getColor(R.color.white));
					} else {
						tag.setBackgroundResource(R.drawable.bg_grey);
						tag.setTextColor(getResources().getColor(R.color.light_gray2));
					}
					tag.setText(guideSecond.getName());
					tag.setTag(i);// 保存tags的数组下标

					taglist.addView(tag);
					// Each listener holds the tag and its GuideSecond, so a click knows both the
					// item and its stored position.
					tag.setOnClickListener(new GuideSecondClickListener(this, tag, guideSecond));
				}
			} else {
				layout_personality_label.setVisibility(View.GONE);
			}
			if (mGoodsAttrs != null && mGoodsAttrs.size() > 0) {
				layout_attr.setVisibility(View.VISIBLE);
				for (int i = 0; i < mGoodsAttrs.size(); i++) {
					final GoodsAttr goodsAttr = mGoodsAttrs.get(i);
					TextView tag = (TextView) inflater.inflate(R.layout.community_tag_text, null);
					if (i == 0) {
						tag.setBackgroundResource(R.drawable.main_color_round_corner);
						tag.setTextColor(getResources().getColor(R.color.white));
					} else {
						tag.setBackgroundResource(R.drawable.bg_grey);
						tag.setTextColor(getResources().getColor(R.color.light_gray2));
					}
					tag.setText(goodsAttr.getName());
					tag.setTag(i);// 保存tags的数组下标

					attrlist.addView(tag);
					tag.setOnClickListener(new GoodsAttrClickListener(this, tag, goodsAttr));
				}
			} else {
				layout_attr.setVisibility(View.GONE);
			}

			if (isFlow) {
				// Old children are removed so that a rebuild replaces the filter block instead of
				// stacking another one.
				if (flow_html_llay.getChildCount() > 0) {
					flow_html_llay.removeAllViews();
				}
				flow_html_llay.addView(guideSecondAttrView);
			} else {
				if (fixedContainer.getChildCount() > 0) {
					fixedContainer.removeAllViews();
				}
				fixedContainer.addView(guideSecondAttrView);
			}
		}
	}

	/**
	 * Paints personalityIndex as selected and lastPersonalityIndex as unselected. The caller must
	 * set both indices first, and each must be a valid child position of taglist, or getChildAt
	 * returns null.
	 */
	void highlightSelectedPersonality(AddContactsViewGroup taglist) {
		taglist.getChildAt(personalityIndex).setBackgroundResource(R.drawable.main_color_round_corner);
		((TextView) taglist.getChildAt(personalityIndex)).setTextColor(getResources().getColor(R.color.white));
		taglist.getChildAt(lastPersonalityIndex).setBackgroundResource(R.drawable.bg_grey);
		((TextView) taglist.getChildAt(lastPersonalityIndex)).setTextColor(getResources()
				.getColor(R.color.light_gray2));
	}

	/**
	 * Same scheme as highlightSelectedPersonality, using attrIndex and lastAttrIndex on attrlist.
	 */
	void highlightSelectedAttr(AddContactsViewGroup attrlist) {
		attrlist.getChildAt(attrIndex).setBackgroundResource(R.drawable.main_color_round_corner);
		((TextView) attrlist.getChildAt(attrIndex)).setTextColor(getResources().getColor(R.color.white));
		attrlist.getChildAt(lastAttrIndex).setBackgroundResource(R.drawable.bg_grey);
		((TextView) attrlist.getChildAt(lastAttrIndex)).setTextColor(getResources().getColor(R.color.light_gray2));
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// A null item means the adapter has no goods at that position, so a toast is shown instead
		// of opening a detail.
		GuideGoods item = searchAdapter.getGoodsAt(position);
		if (item == null) {
			ToastUtil.show(this, getString(R.string.toast_can_not_buy_now));
		} else {
			// The item id arrives as a string and must parse as a long, or parseLong throws
			// NumberFormatException.
			showItemDetail(Long.parseLong(item.getItemId()), item.getItemType());
		}
	}
}
