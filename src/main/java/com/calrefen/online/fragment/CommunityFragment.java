/*
 * Shows a community feed made of two ad banners, a row of tag chips and a paged list of goods
 * filtered by the selected tag. The chips are built twice, once in the list header and once in a
 * second header layout. Becoming visible requests the banners and the tags. A successful tag
 * response resets the filter to a leading id-0 tag and requests goods page 0. Service callbacks
 * post their responses to the fragment's handler, and handleMessage routes them by what code.
 * pageIndex, tagId and goods are shared with the pull-to-refresh, tag and broadcast helpers, which
 * change them and then call loadGoods or updateGoodsAction.
 */
package com.calrefen.online.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtelin.client.model.enumeration.AdType;
import com.ixtelin.client.model.enumeration.GoodsType;
import com.ixtelin.client.model.message.ActivityResp;
import com.ixtelin.client.model.message.ActivityRespBody;
import com.ixtelin.client.model.message.GoodsResp;
import com.ixtelin.client.model.message.GoodsRespBody;
import com.ixtelin.client.model.message.TagResp;
import com.ixtelin.client.model.message.TagRespBody;
import com.ixtelin.client.model.pojo.ActivityBean;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.client.model.pojo.Tag;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.CommunityGoodsDetail;
import com.calrefen.online.BaseInteractActivity;
import com.calrefen.online.R;
import com.calrefen.online.adapter.DiscoverAdapter;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.AddContactsViewGroup;
import com.calrefen.online.widget.MyPullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends BaseFragment2 implements View.OnClickListener, AdapterView.OnItemClickListener {	
	
	private MyPullToRefreshListView listView;
	private LinearLayout topHeaderLayout;
	private TextView emptyTipView;
	private RelativeLayout flowHeaderLayout, userHeaderLayout;
	private LinearLayout topTagsLayout, flowTagsLayout;
	private ImageView leftBanner, rightBanner;
	
	private LayoutInflater inflater;	
	/**
	 * Banner data from the last successful activity response; index 0 feeds the left banner and
	 * its click, index 1 the right.
	 */
	private List<ActivityBean> activities;
	private DiscoverAdapter goodsAdapter;
	/**
	 * Package-private so TagSelectListener can drop it before a tag switch; page 0 replaces it and
	 * later pages append to it.
	 */
	List<Goods> goods;
	private List<Tag> tags;
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

	BaseInteractActivity mainActivity;
	/**
	 * Zero-based page number that loadGoods turns into an offset of pageIndex * 10; a failed or
	 * empty later page rolls it back by one.
	 */
	int pageIndex = 0;
	/**
	 * Filter sent with every goods request; reset to 0 on each successful tag response and set
	 * from the tapped chip's Tag by TagSelectListener.
	 */
	int tagId = 0;
	
	@Override
	protected String getLogTag() {
		return null;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The host must be a BaseInteractActivity; the receiver registered here is removed in
		// onDestroy, so the two calls stay paired.
		mainActivity = (BaseInteractActivity) getActivity();
		
		IntentFilter filter = new IntentFilter();  
        filter.addAction("ACTION_UPDATA_COMUNITY_DATA");
        mainActivity.registerReceiver(updateReceiver, filter);
        
        displayOptions = ImageOptionsFactory.createRoundedOptions(R.drawable.bg_default_pic_grey_round, 15);
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Each time the tab becomes visible, banners and tags are fetched again, and a tag success
		// in turn reloads goods page 0, so the feed restarts from the top.
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			setEmptyTipVisibility(View.GONE);
			loadActivities();
			loadTags();
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept so createTagView can inflate chips later, when a tag response arrives.
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.fragment_community, null);
		listView = (MyPullToRefreshListView) view.findViewById(R.id.pull_refresh_scrollview);

		View header = inflater.inflate(R.layout.view_community_top, null);
		topHeaderLayout = (LinearLayout) header.findViewById(R.id.layout_top);
		userHeaderLayout = (RelativeLayout) header.findViewById(R.id.user_llay);
		topTagsLayout = (LinearLayout) userHeaderLayout.findViewById(R.id.layout_flow_tags);
		leftBanner = (ImageView) header.findViewById(R.id.image_left);
		rightBanner = (ImageView) header.findViewById(R.id.image_right);
		leftBanner.setOnClickListener(this);
		rightBanner.setOnClickListener(this);
		
		emptyTipView = (TextView) view.findViewById(R.id.empty_tip_content);
		emptyTipView.setOnClickListener(this);
		setEmptyTipVisibility(View.GONE);
		// The header holding the banners and the top chip row scrolls as part of the list.
		listView.getRefreshableView().addHeaderView(header);

		flowHeaderLayout = (RelativeLayout) view.findViewById(R.id.flow_llay);
		flowTagsLayout = (LinearLayout) flowHeaderLayout.findViewById(R.id.layout_flow_tags);
		listView.setHeaderLayouts(topHeaderLayout, flowHeaderLayout);
		listView.scrollTo(0, 0);
		// goods may still be null here; responses later pass the adapter its data through
		// setGoods.
		goodsAdapter = new DiscoverAdapter(mainActivity, goods);
		listView.setAdapter(goodsAdapter);
		listView.setOnItemClickListener(this);

		setupPullRefresh();
		
		return view;
	}
	
	private void setEmptyTipVisibility(int visibility) {
		// emptyTipView is null until createView has run, so calls made before that do nothing;
		// otherwise the tip and the list are shown one at a time.
		if (emptyTipView != null) {
			emptyTipView.setVisibility(visibility);
			if (visibility == View.VISIBLE) {
				listView.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * This sets the pull-to-refresh labels and the refresh listener.
	 */
	private void setupPullRefresh() {
		listView.setPullLabel("正在刷新...");
		listView.setRefreshingLabel("正在加载...");
		listView.setReleaseLabel("");
		listView.setOnRefreshListener(new PullRefreshListener2(this));
	}
	
	private void loadActivities() {
		ServiceFactory.getActivityService().asyncObtainAdinfo(AdType.AdTypes.FIND.getValue(), new ActivityCallback(this));
	}
	
	private void loadTags() {
		// Starts again from page 0 and shows the loading message, which stays up until
		// handleGoodsResp dismisses it after the chained goods request.
		pageIndex = 0;
		mainActivity.showLoadingMessage(null);
		ServiceFactory.getTagService().asyncObtainTag(new TagCallback(this));
	}
	
	void loadGoods(boolean fromTag) {
		// Only a tag switch shows the loading message here; pull-to-refresh has its own indicator,
		// and the tag-load path already shows one.
		if (fromTag) {
			mainActivity.showLoadingMessage(null);
		}
		
		// The query object is reused: the first call builds it as Page(0, 10), and later calls
		// move its index, e.g. pageIndex 3 gives 30.
		if (pageQuery == null) {
			pageQuery = new Page(0, 10);
		} else {
			pageQuery.setIndex(pageIndex * 10);
		}
		
		ServiceFactory.getGoodsService().asyncObtainGoods(tagId, mainActivity.userId, 0, GoodsType.QueryType.COMMUNITY_GOODS, null, pageQuery, new GoodsCallback(this));
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 128 and 129 are the what codes posted by TagCallback and GoodsCallback.
		switch (msg.what) {
		case 128:
			handleTagResp(msg);
			break;
			
		case 129:
			handleGoodsResp(msg);
			break;
			
		case 130:
			handleActivityResp(msg);
			break;

		default:
			break;
		}
	}
	
	private void handleActivityResp(Message msg) {
		ActivityResp resp = (ActivityResp) msg.obj;
		if (resp != null) {
			ActivityRespBody body = resp.getBody();
			if (mainActivity.isStatusOk(body)) {				
				activities = body.getActivities();
				// Only the first two activities get a banner; any further ones stay in the list
				// but are not shown.
				if (activities != null && activities.size() > 0) {
					for (int i = 0; i < activities.size(); i++) {
						if (i == 0) {
							com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(mainActivity.buildImageUrl(activities.get(i).getPicPath()), leftBanner, displayOptions);
						} else if (i == 1) {
							com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(mainActivity.buildImageUrl(activities.get(i).getPicPath()), rightBanner, displayOptions);
						}
					}
				}
			}
		} 
	}

	private void handleGoodsResp(Message msg) {
		// Both indicators stop before the response is checked, so every outcome clears them.
		mainActivity.dismissLoading();
		listView.onRefreshComplete();
		GoodsResp resp = (GoodsResp) msg.obj;
		if (resp != null) {
			GoodsRespBody body = resp.getBody();
			if (mainActivity.isStatusOk(body)) {
				// Page 0 replaces the list with the body's list. Later pages append. An empty
				// later page only shows "no more" when rows already exist, and it returns without
				// touching the adapter; the next pull asks for it again, as for a failed one.
				if (pageIndex == 0) {
					goods = body.getGoods();
				} else {
					if (body.getGoods() != null && body.getGoods().size() > 0) {
						if(goods == null){
							goods = new ArrayList<Goods>();
						}
						goods.addAll(body.getGoods());
					} else {
						if (goods != null && goods.size() > 0) {
							ToastUtil.show(mainActivity, getString(R.string.toast_no_more_similar_goods));
						}
						pageIndex -= 1;
						return;
					}
				}

				goodsAdapter.setGoods(goods);			
				// Page 0 also jumps the list back to its first row; appended pages keep the scroll
				// position.
				if (pageIndex == 0) {
					listView.getRefreshableView().setSelection(0);
				}
				
				return;
			}
		}		

		// A failed later page is taken back so the next pull from the end asks for it again, e.g.
		// pageIndex 3 fails, drops to 2, and the next pull raises it to 3.
		if (pageIndex > 0) {
			pageIndex -= 1;
		}
		ToastUtil.show(mainActivity, getString(R.string.toast_http_not_connect));
		setEmptyTipVisibility(View.GONE);
	}	

	private void handleTagResp(Message msg) {
		TagResp resp = (TagResp) msg.obj;
		// A null response skips the rebuild and falls through to the failure handling below.
		if (resp != null) {
			setEmptyTipVisibility(View.GONE);
			TagRespBody body = resp.getBody();
			if (mainActivity.isStatusOk(body)) {
				if (tags == null) {
					tags = new ArrayList<Tag>();
				} else {
					tags.clear();
				}
				
				// A synthetic first tag with id 0 leads the chip row and is the one selected after
				// each rebuild, matching tagId = 0.
				Tag tag = new Tag();
				tag.setId(0);
				tag.setName("全部");
				
				tags.add(0, tag);
				tags.addAll(body.getCommunityTagList());
				
				tagId = 0;
				goodsAdapter.setTags(tags);
				// No second loading message is shown, since the one from loadTags is still up.
				loadGoods(false);
				// Must follow the refill of tags, because createTagView builds one chip per entry.
				buildTagViews();

				return;
			}
		}

		mainActivity.dismissLoading();
		// With tags from an earlier load still shown, only a toast appears; with none, the empty
		// tip replaces the list and offers a retry.
		if (tags != null && tags.size() > 0) {
			ToastUtil.show(mainActivity, getString(R.string.toast_http_not_connect));
			setEmptyTipVisibility(View.GONE);
		} else {
			pageIndex = 0;
			setEmptyTipVisibility(View.VISIBLE);
		}
	}
	
	private void clearFlowTags(){
		if(topTagsLayout.getChildCount() > 0){
			topTagsLayout.removeAllViews();
		}
		
		if(flowTagsLayout.getChildCount() > 0){
			flowTagsLayout.removeAllViews();
		}
	}
	
	/**
	 * Expand state and chip indices are shared by both chip rows, so expanding or selecting in one
	 * row updates the other too.
	 */
	boolean tagsExpanded = false;
	int activeTagIndex, clickedTagIndex;
	AddContactsViewGroup topTagGroup, flowTagGroup;
	TextView topExpandText, flowExpandText;
	void animateTagGroup(Animation rotateAnim, TextView expandText, AddContactsViewGroup tagGroup, ViewGroup.LayoutParams itemLayoutParams) {
		expandText.startAnimation(rotateAnim);
		tagGroup.setLayoutParams(itemLayoutParams);
	}
	
	/**
	 * Paints the clicked chip as selected and the previously active one as normal; it must run
	 * before activeTagIndex is updated, or the old chip would keep its highlight and the new one
	 * would end grey.
	 */
	void highlightSelectedTag(AddContactsViewGroup tagGroup) {
		if (tagGroup != null) {
			tagGroup.getChildAt(clickedTagIndex).setBackgroundResource(R.drawable.main_color_round_corner);
			((TextView) tagGroup.getChildAt(clickedTagIndex)).setTextColor(getResources().getColor((R.color.white)));
			tagGroup.getChildAt(activeTagIndex).setBackgroundResource(R.drawable.bg_grey);
			((TextView) tagGroup.getChildAt(activeTagIndex)).setTextColor(getResources().getColor((R.color.light_gray2)));
		}
	}
	
	private void buildTagViews() {
		createTagView(false);//顶部标签
		createTagView(true);//flowView
	}
	
	private View createTagView(boolean isFlow){
		// A rebuilt row starts with chip 0 selected, so both indices restart at 0.
		activeTagIndex = clickedTagIndex = 0;
		View tagLayout = inflater.inflate(R.layout.community_tag_item, null);
		AddContactsViewGroup tagGroup = (AddContactsViewGroup) tagLayout.findViewById(R.id.view_group);
		
		if (isFlow) {
			flowTagGroup = tagGroup;
		} else {
			topTagGroup = tagGroup;
		}
		
		ViewGroup.LayoutParams itemLayoutParams = tagGroup.getLayoutParams();
		tagGroup.setLayoutParams(itemLayoutParams);
		
		TextView tagText = (TextView) tagLayout.findViewById(R.id.text_zk);
		
		if (isFlow) {
			flowExpandText = tagText;
		} else {
			topExpandText = tagText;
		}
		
		// The expand indicator carries its state as a Boolean tag and starts collapsed.
		tagText.setTag(false);
		tagText.setOnClickListener(new TagExpandListener(this, itemLayoutParams, tagText));
		
		for (int i = 0; i < tags.size(); i++) {
			Tag tag = tags.get(i);
			TextView textView = (TextView) inflater.inflate(R.layout.community_tag_text, null);
			
			if (i == 0) {
				textView.setBackgroundResource(R.drawable.main_color_round_corner);
				textView.setTextColor(getResources().getColor((R.color.white)));
			} else {
				textView.setBackgroundResource(R.drawable.bg_grey);
				textView.setTextColor(getResources().getColor((R.color.light_gray2)));
			}
			
			textView.setText(tag.getName());
			// The chip's index is stored as its tag; TagSelectListener reads it back as
			// clickedTagIndex.
			textView.setTag(i);
			textView.setOnClickListener(new TagSelectListener(this, textView, tag));
			
			tagGroup.addView(textView);
		}
		
		if (isFlow) {
			// Each container holds one chip row; a row from an earlier tag load is removed first.
			if (flowTagsLayout.getChildCount() > 0) {
				flowTagsLayout.removeAllViews();
			}
			flowTagsLayout.addView(tagLayout);
		} else {
			if (topTagsLayout.getChildCount() > 0) {
				topTagsLayout.removeAllViews();
			}
			topTagsLayout.addView(tagLayout);
		}
		
		return tagLayout;
	}

	private Page pageQuery;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Logger2.debug("onItemClick position = " + position + " id = " + id);
		
		Intent intent = new Intent(mainActivity, CommunityGoodsDetail.class);
		// The adapter index is the list position minus two, e.g. position 2 gives goods index 0;
		// CommunityDataReceiver reads a "position" extra of the same name from its broadcast and
		// uses it as the index into goods.
		intent.putExtra("goods_id",
			    goodsAdapter.getGoodsId(position - 2)); 
		intent.putExtra("position", position-2); 
		Logger2.debug("onItemClick position = " +  position + " id = " + id);
		startActivity(intent);
	}
	
	/**
	 *  现在只接收点赞，评论，分享通知
	 * */
	void updateGoodsAction(String type,int pos) {
		// A pos at or past the end of the current list is ignored. Only "up" also sets the up
		// flag; any other type string changes no count but still refreshes the adapter.
		if (goods != null && goods.size() > pos) {
			Goods goods = this.goods.get(pos);
			if (type.equals("up")) {
				goods.setPraises(goods.getPraises() + 1);
				goods.setUp(true);
			} else if (type.equals("comment")) {
				goods.setComments(goods.getComments() + 1);
			} else if (type.equals("share")) {
				goods.setShares(goods.getShares() + 1);
			}
			goodsAdapter.notifyDataSetChanged();
		}
	}
	
	private BroadcastReceiver updateReceiver = new CommunityDataReceiver(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initData.
		mainActivity.unregisterReceiver(updateReceiver); 
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 重新加载空布局
		case R.id.empty_tip_content:
			// Retrying from the empty tip repeats the full visible-tab load.
			loadActivities();
			loadTags();
			setEmptyTipVisibility(View.GONE);
			break;
			
		case R.id.image_left:
			// Each banner opens its ad only if the matching activity was loaded.
			if (activities != null && activities.size() > 0) {
				startActivity(SliderClickListener.adIntent(mainActivity, activities.get(0)));
			}
			break;
			
		case R.id.image_right:
			if (activities != null && activities.size() > 1) {
				startActivity(SliderClickListener.adIntent(mainActivity, activities.get(1)));
			}
			break;

		default:
			break;
		}
	}
}
