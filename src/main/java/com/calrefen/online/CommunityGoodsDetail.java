/*
 * Shows one community goods item: its images, poster, title, summary, praise, comment and share
 * counts, the users who praised it, and its comments. The goods id from the intent drives loading.
 * Each resume requests the details, and onGoodsUpdated binds them and then requests the comment
 * and praise lists. The inherited interaction callbacks update the cached goods counts and the
 * views after a successful praise, comment or share. onClick sends a signed-out user to login
 * before a praise, a comment or a send.
 */
package com.calrefen.online;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.User;
import com.calrefen.online.adapter.CommentAdapter;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.DateUtil;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.MyListView;
import com.calrefen.online.widget.SlideShowView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Detail page for a community goods item. comments, upUsers, user and paused are inherited from
 * BaseInteractActivity.
 */
public class CommunityGoodsDetail extends BaseInteractActivity {

	/**
	 * Positive id from the "goods_id" extra; a non-positive value leaves the page without views or
	 * requests.
	 */
	private int goodsId = -1;
	private TextView userTimeView;
	private TextView userNameView;
	private TextView upCountView;
	private TextView shareCountView;
	private TextView commentCountView;

	private EditText commentInput;
	private TextView sendButton;
	private TextView emptyCommentView;
	private LinearLayout upUsersLayout;

	private InputMethodManager inputMethodManager;
	private SlideShowView slideShowView;
	private MyListView commentList;
	private ImageView userIconView;
	private TextView titleView2;
	private TextView descriptionView;

	private CommentAdapter userAdapter;
	/**
	 * List position from the intent, passed along with praise, comment and share requests.
	 */
	int position;
	/**
	 * Latest loaded goods; null until onGoodsUpdated runs, so click handlers check it before use.
	 */
	Goods goods;

	/**
	 * Banner taps are handled by a listener built around this activity.
	 */
	private SlideShowView.ItemClickListener bannerListener = new SlideShowClickListener(this);

	/*
	 * 导览阶段函式 *******************************************************************************
	 * 定义要主要创建的资源或其它基本对象
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 設定Layout
		setContentView(R.layout.layout_community_goods_detail);
		
		setTitleWithBackAndAction(getString(R.string.community_goods_detail), R.drawable.icon_back,R.drawable.icon_banner_shopping);
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refetches on every resume, so counts changed elsewhere are picked up; the guard matches
		// initData, which builds the views only for a positive id.
		if (goodsId > 0) {
			requestGoodsDes(goodsId);
		}
	}

	/*
	 * 主要创建阶段函式 *******************************************************************************
	 * 定义要主要创建的资源或其它基本对象和事件
	 */
	private void initData() {
		Intent intent = getIntent();
		goodsId = intent.getIntExtra("goods_id", -1);
		if (goodsId > 0) {
			position = intent.getIntExtra("position", -1);
			// Goods pictures use bg_goods_icon_default as their default image.
			goodsImageOptions = ImageOptionsFactory.createOptions(R.drawable.bg_goods_icon_default);
			
			// Views are created only for a positive id, so every later view access depends on that
			// check.
			initViews();

		}
	}
	@Override
	public void handleActionClick(int type) {
		super.handleActionClick(type);
		// Action type 2 opens the cart popup for the loaded goods; before the goods has loaded,
		// nothing happens.
		if (type == 2 && goods !=null) {
			showCartPopup(goods);
		} 
	}

	private void initViews() {
		inflater = LayoutInflater.from(this);
		slideShowView = (SlideShowView) findViewById(R.id.ms_ad_scroll);
		userIconView = (ImageView) findViewById(R.id.iv_item_user_icon);
		userNameView = (TextView) findViewById(R.id.tv_user_name);
		commentList = (MyListView) findViewById(R.id.gv_custommer_works);
		userAdapter = new CommentAdapter(this, comments);
		commentList.setAdapter(userAdapter);
		emptyCommentView = (TextView) findViewById(R.id.tv_comment_empty);
		upUsersLayout = (LinearLayout) findViewById(R.id.layout_up_users_icon);
		userTimeView = (TextView) findViewById(R.id.tv_user_time);
		titleView2 = (TextView) findViewById(R.id.goods_title);
		descriptionView = (TextView) findViewById(R.id.goods_des);
		upCountView = (TextView) findViewById(R.id.tv_works_up_count);
		shareCountView = (TextView) findViewById(R.id.tv_share_count);
		commentCountView = (TextView) findViewById(R.id.tv_comment_count);

		commentInput = (EditText) findViewById(R.id.edit_comment);
		sendButton = (TextView) findViewById(R.id.tv_sent_comment);
		// The input service shows the keyboard for commenting and hides it when the page body is
		// tapped or a comment is sent.
		inputMethodManager = (InputMethodManager) commentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		upCountView.setOnClickListener(this);
		shareCountView.setOnClickListener(this);
		commentCountView.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		findViewById(R.id.content).setOnClickListener(this);
	}

	private void bindGoods() {
		// Goods in state 2 hide the title bar's right action.
		if(goods.getState() == 2){
			setRightVisibility(View.GONE);
		}
		slideShowView.setItems(goods.getPicPath(), bannerListener, false);
		userTimeView.setText(DateUtil.formatTime(goods.getCreatetime()));
	
		titleView2.setText(goods.getName());
		descriptionView.setText(goods.getSummary());

		// Appending "" makes the count a String, so setText shows the number instead of treating
		// an int as a string resource id.
		upCountView.setText(goods.getPraises() + "");

		commentCountView.setText(goods.getComments() + "");

		shareCountView.setText(goods.getShares() + "");

		// The praise icon is red once the user has praised and gray otherwise.
		if (!goods.isUp()) {
			upCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_praise_gray, 0, 0, 0);
		} else {
			upCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_praise_red, 0, 0, 0);

		}
		User user = goods.getUser();
		if(user != null){
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(buildImageUrl(user.getHeadshow()), userIconView,headImageOptions);
			userNameView.setText(getNameOrAnonymous(user.getNickname(), user.getPhone()));
		}
		buildAttrMap(goods);
	}

	private void setCommentEmptyVisibility(int state) {
		emptyCommentView.setVisibility(state);
		if (state == View.VISIBLE) {
			commentList.setVisibility(View.GONE);
		} else {
			commentList.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onGoodsUpdated(Goods goods) {
		super.onGoodsUpdated(goods);
		if (goods != null) {
			this.goods = goods;
			bindGoods();
			// Comment and praise lists are requested only after the goods is stored, since the
			// comment request takes it.
			requestCommentList(-1, this.goods, false);
			requestUpList(this.goods.getId());
		}
	}

	@Override
	public void onCommentListLoaded(int result, Goods goods) {
		// The base class fills comments before this callback; a null or empty list shows the empty
		// text.
		if (comments != null && comments.size() > 0) {
			setCommentEmptyVisibility(View.GONE);
			userAdapter.setComments(comments);
		} else {
			setCommentEmptyVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onUpListUpdated() {
		// Rebuilds the avatar row from scratch each time, so repeated calls never duplicate icons.
		upUsersLayout.removeAllViews();
		if (upUsers != null && upUsers.size() > 0) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(this.getResources().getDimensionPixelOffset(R.dimen.up_user_icon_size),
					this.getResources().getDimensionPixelOffset(R.dimen.up_user_icon_size));
			// This margin is in raw pixels, unlike the icon size, which comes from a dimension
			// resource.
			lp.rightMargin = 4;
			for (int i = 0; i < upUsers.size(); i++) {
				User user1 = upUsers.get(i);
				ImageView icon = new ImageView(this);
				icon.setScaleType(ImageView.ScaleType.FIT_XY);
				// A null entry gets the default headshot instead of a loaded image.
				if(user1 != null)
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(buildImageUrl(user1.getHeadshow()), icon, headImageOptions);
				else
					icon.setImageResource(R.drawable.ic_headshow_default);
				upUsersLayout.addView(icon, lp);
			}
		}

	}
	@Override
	public void onUpStateChanged(int result, boolean state) {
		Logger2.debug("up comm onUpEvent ????????" + state);
		super.onUpStateChanged(result, state);
		if (state) {
			if (!paused) {
				// The update broadcast is skipped while paused, but the local state below still
				// changes.
				sendCommunityUpdate("up", result);
			}
			goods.setUp(true);

			upCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_praise_red, 0, 0, 0);
			if(upUsers == null){
				upUsers = new ArrayList<User>();
			}
			// The signed-in user goes to the front of the praise list, then the avatar row is
			// redrawn.
			upUsers.add(0, user);
			onUpListUpdated();
			// The count is bumped locally, for example 5 praises become 6, instead of being
			// refetched.
			goods.setPraises(goods.getPraises() + 1);
			upCountView.setText(goods.getPraises() + "");
		}
	}

	@Override
	public void onCommentStateChanged(int result, boolean state) {
		Logger2.debug("Comment comm onCommentEvent ????????");
		if (state) {
			if (!paused) {
				sendCommunityUpdate("comment", result);
			}
			setCommentEmptyVisibility(View.GONE);
			// comments already holds the new entry; the input is cleared and the count goes up by
			// one, for example 3 to 4.
			userAdapter.setComments(comments);
			commentInput.setText("");
			goods.setComments(goods.getComments() + 1);
			commentCountView.setText(goods.getComments() + "");

		}
	}

	@Override
	public void onShareStateChanged(int type, int result, boolean state) {
		super.onShareStateChanged(type, result, state);
		Logger2.debug("share comm onShareEvent ????????shareType = " + type);
		// Only share type 1 with a successful result sends the update and raises the count.
		if (type == 1 && state) {
			Logger2.debug("share comm onShareEvent ????????isPaused = " + paused);
			sendCommunityUpdate("share", result);
			goods.setShares(goods.getShares() + 1);
			shareCountView.setText(goods.getShares() + "");
		}
	}

	/**
	 * Linear scan of upUsers for a user id; returns false for a null or empty list.
	 */
	private boolean isUpUser(int id2) {
		if (upUsers != null && upUsers.size() > 0) {
			Iterator<User> iterator = upUsers.iterator();
			while (iterator.hasNext()) {
				if (id2 == iterator.next().getId()) {
					return true;
				}
			}
		}
		return false;
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.tv_works_up_count:
			// A non-positive userId is treated as signed out, so the login screen opens instead.
			if (userId <= 0) {
				goToLogin();
				return;
			}
			// Ignored until goods has loaded. Praising twice only shows a toast.
			if (goods == null) {
				break;
			}
			if (!goods.isUp()) {
				requestUp(position, goods);
			} else {
				ToastUtil.show(this, getString(R.string.toast_had_up));
			}
			break;
		case R.id.tv_share_count:
			if (goods != null) {
				showSharePopup(1, position, goods.getId());
			}
			break;
		case R.id.tv_comment_count:
			if (userId <= 0) {
				goToLogin();
				return;
			}
			commentInput.requestFocus();
			// Focusing the input and toggling the soft keyboard lets the user type a comment right
			// away.
			inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		case R.id.content:
			// Hides the cursor and keyboard when the page body is tapped.
			commentInput.setCursorVisible(false);
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		case R.id.tv_sent_comment:
			if (userId <= 0) {
				goToLogin();
				return;
			}
			if (goods == null) {
				break;
			}
			String content = commentInput.getText().toString();
			// Empty text only shows a toast. After posting, the keyboard is hidden; the input is
			// cleared later in onCommentStateChanged on success.
			if (!isEmptyString(content)) {
				postComment(position, goods, content);
				inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			} else {
				ToastUtil.show(this, getString(R.string.toast_comment_null));
			}
		default:
			break;
		}
	}


}
