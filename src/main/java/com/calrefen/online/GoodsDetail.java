/*
 * Shows one product's details, comments and cart badge, and routes taps to the sharing, cart,
 * comment and making screens. initData reads goods_id from the intent, and only for a positive id
 * requests the product and sets up the views. The product arrives through onGoodsUpdated, which
 * fills the views, builds the attribute map and asks for comments; onCommentListLoaded then
 * redraws up to two of them. The cart badge is refreshed on every resume. For signed-in users the
 * path runs from a posted ServiceRequest through dispatchEvent and fetchCart to a handler message
 * for onCartLoaded, while guests read CartManager's cached cart.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.message.ShoppingCartResp;
import com.ixtelin.client.model.message.ShoppingCartRespBody;
import com.ixtelin.client.model.pojo.Comment;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.GoodsAttr;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.client.model.pojo.User;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.data.cart.CartManager;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.util.DialogUtils;
import com.calrefen.online.widget.SlideShowView;

import java.util.HashMap;
import java.util.List;

public class GoodsDetail extends BaseInteractActivity {

	private SlideShowView slideShow;
	private LinearLayout commentList;
	private TextView titleText;
	private TextView priceText;
	private TextView freightText;
	private TextView descText;
	private TextView commentCountText;
	private TextView customerServiceText;
	private TextView moreCommentText;
	private TextView addToCartText;

	/**
	 * -1 means no id was passed; only values above 0 load anything.
	 */
	private int goodsId = -1;

	/**
	 * Null until onGoodsUpdated delivers the product; bindGoodsInfo and the click handlers read
	 * it.
	 */
	Goods goods;
	/**
	 * Number of orders shown on the cart badge; set from loaded data and raised by one on each
	 * successful add.
	 */
	private int cartCount = 0;
	/**
	 * Count shown in the comment label; set from the loaded list and raised by one for each posted
	 * comment.
	 */
	private int commentCount = 0;
	private Button cartButton;

	private HashMap<String, List<GoodsAttr>> goodsAttrMap2;
	private HashMap<String, Integer> selectedAttrIndex;
	private TextView goToMakeText;

	private SlideShowView.ItemClickListener slideListener = new GoodsDetailImageClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_goods_detail);
		setTitleWithBackAndAction(getString(R.string.goods_detail),
				R.drawable.icon_back, R.drawable.ibb_share);
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, so the badge reflects cart changes made elsewhere.
		refreshCartCount();

		// Comments are re-requested only once a product is known; until onGoodsUpdated has run,
		// goods is null and this is skipped.
		if (goods != null) {
			requestCommentListWithLoading(-1, goods);
		}
	}

	private void initData() {
		Intent intent = getIntent();
		if (intent.hasExtra("goods_id")) {
			goodsId = intent.getIntExtra("goods_id", -1);
		}

		// An id of 0 or below neither loads the product nor sets up the views.
		if (goodsId > 0) {
			requestGoodsDes(goodsId);
			// bindGoodsInfo leaves the fields empty while goods is null; onGoodsUpdated fills them
			// when the product arrives.
			initViews();
		}
	}

	private void requestCart() {
		// Sent as an event; dispatchEvent maps type 4114 back to fetchCart.
		postEvent(new ServiceRequest(4114));
	}

	@Override
	protected void dispatchEvent(ServiceRequest request) {
		super.dispatchEvent(request);
		switch (request.getType()) {
		case 4114:
			fetchCart();
			break;
		}
	}

	@Override
	public void handleActionClick(int index) {
		super.handleActionClick(index);
		// Action index 2 triggers sharing; a user without an id above 0 is sent to login instead.
		if (index == 2) {
			if (userId <= 0) {
				goToLogin();
				return;
			}
			if (goods != null) {
				// Shares by the product id; nothing happens while goods is still null.
				showSharePopup(1, -1, goods.getId());
			}
		}
	}

	private void initViews() {
		inflater = LayoutInflater.from(this);
		slideShow = (SlideShowView) findViewById(R.id.ms_ad_scroll);
		commentList = (LinearLayout) findViewById(R.id.comment_list);
		titleText = (TextView) findViewById(R.id.goods_title);
		priceText = (TextView) findViewById(R.id.goods_price);
		freightText = (TextView) findViewById(R.id.goods_freight);
		descText = (TextView) findViewById(R.id.goods_des);
		commentCountText = (TextView) findViewById(R.id.goods_comment);
		customerServiceText = (TextView) findViewById(R.id.goods_customer_service);
		moreCommentText = (TextView) findViewById(R.id.text_more_comment);
		addToCartText = (TextView) findViewById(R.id.add_to_cart);
		goToMakeText = (TextView) findViewById(R.id.go_to_make);
		cartButton = (Button) findViewById(R.id.tab_icon);

		titleText.setOnClickListener(this);
		commentCountText.setOnClickListener(this);
		customerServiceText.setOnClickListener(this);
		moreCommentText.setOnClickListener(this);
		addToCartText.setOnClickListener(this);
		goToMakeText.setOnClickListener(this);
		findViewById(R.id.go_to_cart).setOnClickListener(this);

		bindGoodsInfo();
		showCommentCount(commentCount);
	}

	private void bindGoodsInfo() {
		if (goods != null) {
			slideShow.setItems(goods.getPicPath(), slideListener, false);
			titleText.setText(goods.getName());
			// The price is shown as a double's string form; for example, 12 becomes 12.0 and 12.5
			// stays 12.5.
			priceText.setText(goods.getPrice().doubleValue() + "");
			descText.setText(goods.getSummary());

			// Only state 1 allows adding to the cart; any other state shows the can't-buy label,
			// disables the button and switches its background.
			if (1 == goods.getState()) {
				addToCartText.setText(R.string.add_to_cart);
				addToCartText.setEnabled(true);
				addToCartText.setBackgroundColor(getResources().getColor(
						R.color.main_color));
			} else {
				addToCartText.setText(R.string.can_not_buy);
				addToCartText.setEnabled(false);
				addToCartText.setBackgroundColor(getResources().getColor(
						R.color.color_c1575757));
			}
		}

	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {

		case 554766633:
			onCartLoaded(msg);
			break;

		}
		// The base class always receives the message afterwards.
		return super.handleMessage(msg);

	}

	@Override
	public void onGoodsUpdated(Goods goods) {
		super.onGoodsUpdated(goods);

		if (goods != null) {
			// The incoming product replaces the current one before views, attributes and comments
			// are refreshed from it.
			this.goods = goods;
			bindGoodsInfo();
			buildAttrMap(this.goods);
			// Loads without the loading indicator; onResume uses the variant that shows one.
			requestCommentList(-1, this.goods, false);
		}

	}

	private void onCartLoaded(Message msg) {
		ShoppingCartResp cartResp = (ShoppingCartResp) msg.obj;
		List<Order> orders = null;
		if (cartResp != null) {
			ShoppingCartRespBody body = cartResp.getBody();
			if (isStatusOk(body)) {
				if (body != null) {
					orders = body.getOrders();
				}
			}
		}
		// A null reply, a failed status or a null body all give a count of 0, which hides the
		// badge; for example, three orders show "3".
		cartCount = orders == null ? 0 : orders.size();
		if (cartCount <= 0) {
			cartButton.setVisibility(View.GONE);
		} else {
			cartButton.setVisibility(View.VISIBLE);
			cartButton.setText("" + cartCount);
		}
	}

	@Override
	public void onCartStateChanged(boolean state) {
		super.onCartStateChanged(state);
		if (state) {
			// Counts locally instead of fetching the cart again; a false state leaves the badge
			// unchanged.
			cartCount++;
			cartButton.setVisibility(View.VISIBLE);
			cartButton.setText("" + cartCount);
		}
	}

	@Override
	public void onCommentListLoaded(int subjectId, Goods goods) {
		// comments is the inherited list filled by the comment request; null counts as zero.
		commentCount = comments == null ? 0 : comments.size();
		showCommentCount(commentCount);
		showComments();
	}

	@Override
	public void onCommentStateChanged(int packetId, boolean state) {
		super.onCommentStateChanged(packetId, state);
		if (state) {
			commentCount++;
			showCommentCount(commentCount);
			showComments();
		}
	}

	private void showCommentCount(int hits) {
		commentCountText.setText(String.format(getResources().getString(
				R.string.goods_detail_comment_count), hits));
	}

	private void showComments() {
		if (comments == null || comments.size() <= 0) {
			clearComments();
			return;
		}
		clearComments();
		// show at most two comments, newest first
		int commentCount = 2;
		// For example, 5 comments render indexes 4 and then 3, and a single comment renders once.
		int size = Math.min(commentCount, comments.size());
		for (int i = 0; i < size; i++) {
			View commentView = inflater.inflate(R.layout.comment_item, null);
			ImageView commentIcon = (ImageView) commentView
					.findViewById(R.id.comment_icon);
			TextView commentName = (TextView) commentView
					.findViewById(R.id.comment_name);
			TextView commentDes = (TextView) commentView
					.findViewById(R.id.comment_des);
			TextView commentTime = (TextView) commentView
					.findViewById(R.id.comment_time);

			int index = comments.size() - i - 1;
			Comment comment = comments.get(index);

			// A null entry still uses one of the two slots, so fewer than two views may be added.
			if (comment != null) {
				User user = comment.getUser();
				if (user != null) {
					ImageLoader.getInstance().displayImage(buildImageUrl(user.getHeadshow()),
							commentIcon, headImageOptions);
					String name = user.getNickname();
					// A blank or whitespace-only nickname falls back to the phone number.
					if (TextUtils.isEmpty(name) || name.trim().length() <= 0) {
						name = user.getPhone();
					}
					commentName.setText(name);
				}
				commentDes.setText(comment.getContent());
				commentTime.setText(comment.getCreatetime());

				commentList.addView(commentView);
			}

		}
	}

	private void clearComments() {
		// Runs before each redraw, so repeated loads replace the comment views instead of
		// appending to them.
		if (commentList.getChildCount() > 0) {
			commentList.removeAllViews();
		}
	}

	private void refreshCartCount() {
		// Signed-in users fetch the cart from the server; guests use the cart cached in
		// CartManager, where a missing body counts as zero.
		if (userId > 0) {
			requestCart();
		} else {
			ShoppingCartRespBody cartBody = CartManager.getInstance(this).cartBody;
			List<Order> orders = null;
			if (cartBody != null) {
				orders = cartBody.getOrders();
			}
			cartCount = orders == null ? 0 : orders.size();
			if (cartCount <= 0) {
				cartButton.setVisibility(View.GONE);
			} else {
				cartButton.setVisibility(View.VISIBLE);
				cartButton.setText("" + cartCount);
			}
		}
	}

	private void fetchCart() {
		ServiceFactory.getShoppingCartService().asyncObtainShoppingCart(userId,
				new ShoppingCartServiceCallBack(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.goods_title:
			Intent intent = new Intent(this, GoodsTitleDetail.class);
			// Passes the whole product object to the title detail screen.
			intent.putExtra("goods", goods);
			startActivity(intent);
			break;
		case R.id.goods_customer_service:
			DialogUtils.showContactDialog(this, this);
			break;
		case R.id.text_more_comment:
			showCommentPopup(-1, goods);
			break;
		case R.id.go_to_cart:
			startActivity(new Intent(this, MyShoppingCart.class));
			break;
		case R.id.go_to_make:
			if (goods != null) {
				// Passes the product's first and second style ids as extras; nothing opens while
				// goods is null.
				Intent intent2 = new Intent(GoodsDetail.this, MadeActivity.class);// 去制作
				intent2.putExtra("EXTRA_STYLE_FIRST_ID", goods.getStylefirst_id());
				intent2.putExtra("EXTRA_STYLE_SECOND_ID",
						goods.getStylesecond_id());
				startActivity(intent2);
			}

			break;
		case R.id.add_to_cart:
			// Opens the cart popup for the current product.
			showCartPopup(goods);
			break;
		}
	}
}
