/*
 * Full-screen pager for a list of images, opened through the launch overloads, which fill in
 * defaults and pass everything as intent extras. onCreate first reads the extras, then restores
 * the last page from saved state and fills the goods header. It then builds one dot per image and
 * sets up the pager, so the start position is settled before the dots and the title are drawn.
 * Page changes update the "n/total" title and move the focused dot. When a Goods is passed, its
 * praise, comment and share counters act as buttons; their results arrive through base-class
 * callbacks and are mirrored in the local goods and the counters.
 */
package com.calrefen.online;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.User;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.imageview.HackyViewPager;
import com.calrefen.online.widget.imageview.ImagePageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示图片
 */
public class ImageShow extends BaseInteractActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	/**
	 * Key for the current page in the saved-state bundle.
	 */
	private static final String POSITION_STATE_KEY = "STATE_POSITION";

	HackyViewPager viewPager;
	/**
	 * The list taken from the intent must be non-null, because setupPager reads its size directly.
	 */
	ArrayList imageUrls;
	ImagePagerAdapter pagerAdapter;

	/**
	 * initData replaces this value and defaults to true when the extra is missing. The launch
	 * overloads without the flag pass false.
	 */
	boolean isLocalImage = true;
	int startPosition;

	TextView pageTitleText;
	private final String TAG2 = ImageShow.class.getName();

	/** 底部圆点布局 */
	private LinearLayout dotLayout;

	/** 用于描述界面的view列表 */
	private List<View> dotViews;

	/** 未高亮的点的资源id */
	private int normalDotRes = R.drawable.dot_normal;

	/** 高亮的点的资源id */
	private int focusedDotRes = R.drawable.dot_focused;

	protected com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

	public static void launch(Context context, int index, ArrayList images) {
		launch(context, index, images, null);
	}
	/**
	 * The shorter overloads chain down to the full one with goods null, list position -1 and
	 * isLocalImage false.
	 */
	public static void launch(Context context, int index, ArrayList images, Goods goods) {
		launch(context, index, images, goods, -1);
	}

	public static void launch(Context context, int index, ArrayList images, Goods goods, int position) {
		launch(context, index, images, goods, position, false);
	}

	public static void launch(Context context, int index, ArrayList images, Goods goods, int position, boolean isLocalImage) {
		Intent intent = new Intent(context, ImageShow.class);
		intent.putExtra("image_position", index);
		intent.putExtra("image_is_local", isLocalImage);
		// The list and the goods travel as Serializable extras and are read back with
		// getSerializable in initData.
		intent.putExtra("image_page_list", images);
		intent.putExtra("goods", goods);
		intent.putExtra("position", position);
		context.startActivity(intent);
	}

	private TextView titleText;
	private ImageView userIcon;
	private TextView nameText;
	private TextView commentCountText;
	private TextView upCountText;
	private TextView shareCountText;
	private Goods goods;
	private int listPosition;
	/**
	 * Created only when goods is given; used for the uploader's avatar.
	 */
	com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_image_pager);
		initData();
		// A saved page overrides the one from the intent. It is read before buildDots and
		// setupPager so the focused dot and the title match it.
		if (savedInstanceState != null) {
			startPosition = savedInstanceState.getInt(POSITION_STATE_KEY);
		}
		initViews();
		buildDots();
		setupPager();
	}

	private void initData() {
		Bundle bundle = getIntent().getExtras();
		imageUrls = (ArrayList) bundle.getSerializable("image_page_list");
		startPosition = bundle.getInt("image_position", 0);
		isLocalImage = bundle.getBoolean("image_is_local", true);
		goods = (Goods) bundle.getSerializable("goods");
		listPosition = bundle.getInt("position", -1);
		if (goods != null) {
			displayOptions = ImageOptionsFactory
					.createOptions(R.drawable.ic_headshow_default);
		}
	}

	private void setupPager() {
		pageTitleText = (TextView) findViewById(R.id.current_page);
		// The title shows a one-based position: startPosition 2 with 5 images gives "3/5".
		pageTitleText.setText("" + (startPosition + 1) + "/" + imageUrls.size());

		viewPager = (HackyViewPager) findViewById(R.id.pager);
		// Each page is served by a new ImagePageFragment built in getItem.
		pagerAdapter = new ImagePagerAdapter(imageUrls, true);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(startPosition);
		viewPager.setOnPageChangeListener(this);
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.title);// 标题
		userIcon = (ImageView) findViewById(R.id.image_icon);
		nameText = (TextView) findViewById(R.id.text_name);
		commentCountText = (TextView) findViewById(R.id.tv_comment_count);
		upCountText = (TextView) findViewById(R.id.tv_works_up_count);
		shareCountText = (TextView) findViewById(R.id.tv_share_count);
		dotLayout = (LinearLayout) findViewById(R.id.dotLayout);// 番地点

		findViewById(R.id.btn_back).setOnClickListener(this);
		commentCountText.setOnClickListener(this);
		upCountText.setOnClickListener(this);
		shareCountText.setOnClickListener(this);
		// Without goods, the header views keep their layout defaults.
		if (goods != null) {
			titleText.setText(goods.getName());
			upCountText.setText("" + goods.getPraises());
			commentCountText.setText("" + goods.getComments());
			shareCountText.setText("" + goods.getShares());
			// The grey or red praise icon shows whether the goods is already praised;
			// onUpStateChanged switches it to red after a successful praise.
			if (!goods.isUp()) {
				upCountText.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_praise_gray, 0, 0, 0);
			} else {
				upCountText.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_praise_red, 0, 0, 0);
			}
			User user = goods.getUser();
			if (user != null) {
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
						buildImageUrl(user.getHeadshow()), userIcon,
						displayOptions);
				nameText.setText(getNameOrAnonymous(user.getNickname(), user.getPhone()));
			}
		}
	}
	/**
	 * 构建番地点
	 */
	private void buildDots() {
		// Dots appear only for two or more images; with one or none the row is hidden and dotViews
		// is left as it was.
		if (imageUrls != null && imageUrls.size() > 1) {
			dotLayout.setVisibility(View.VISIBLE);
			if (dotViews == null) {
				dotViews = new ArrayList<View>();
			}

			// Both the layout and the list are cleared so that a repeated call does not duplicate
			// dots.
			dotLayout.removeAllViews();
			dotViews.clear();
			for (int i = 0; i < imageUrls.size(); i++) {
				ImageView dotView = createDot(i);

				// Size and margins are in pixels, as LinearLayout.LayoutParams takes them.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
				layoutParams.leftMargin = 4;
				layoutParams.rightMargin = 4;
				dotLayout.addView(dotView, layoutParams);
				dotViews.add(dotView);
			}
		} else {
			dotLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 点的视图
	 */
	public ImageView createDot(int index) {
		ImageView dotView = new ImageView(this);
		// The dot at startPosition starts focused.
		if (index == startPosition) {
			dotView.setBackgroundResource(focusedDotRes);
		} else {
			dotView.setBackgroundResource(normalDotRes);
		}

		return dotView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Read back under the same key in onCreate.
		outState.putInt(POSITION_STATE_KEY, viewPager.getCurrentItem());
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		Log.e(TAG2, "ImagePagerActivity onPageSelected + " + position);
		// Reuses the adapter's title so the format stays the same as in getPageTitle.
		pageTitleText.setText(pagerAdapter.getPageTitle(position).toString());
		// Exactly one dot ends up focused: the one at the selected position.
		for (int i = 0; i < dotViews.size(); i++) {
			if (i == position) {
				dotViews.get(position).setBackgroundResource(focusedDotRes);
			} else {
				dotViews.get(i).setBackgroundResource(normalDotRes);
			}
		}
	}

	private class ImagePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
		ArrayList imageUrls;
		private LayoutInflater inflater;
		boolean isLocal;

		public ImagePagerAdapter(ArrayList imageUrls, boolean isLocalImage) {
			super(getSupportFragmentManager());
			isLocal = isLocalImage;
			this.imageUrls = imageUrls;
			inflater = getLayoutInflater();
		}

		@Override
		public int getCount() {
			return imageUrls == null ? 0 : imageUrls.size();
		}

		@Override
		public Fragment getItem(int position) {
			// A fresh fragment for each position, given the whole list and the index to show.
			return new ImagePageFragment(ImageShow.this, imageUrls, position,
					isLocalImage);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// One-based: position 0 of 4 images gives "1/4".
			String title = (position + 1) + "/" + imageUrls.size();
			Log.e("ImagePagerActivity", "ImagePagerActivity getPageTitle - "
					+ title);
			return title;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back :
				finish();
				break;
			case R.id.tv_works_up_count :// 顶
				if (goods == null) {
					break;
				}
				// A praise request goes out only while goods.isUp() is false; after a success,
				// further taps only show a toast.
				if (!goods.isUp()) {
					requestUp(listPosition, goods);
				} else {
					ToastUtil.show(ImageShow.this, getString(R.string.toast_had_up));
				}
				break;
			case R.id.tv_share_count :
				if (goods != null) {
					// Share type 1 here is the type that onShareStateChanged checks before
					// counting a share.
					showSharePopup(1,
							listPosition,
							goods.getId());
				}
				break;
			case R.id.tv_comment_count :
				// userId comes from the base class; a value of 0 or less sends the user to login
				// first.
				if (userId <= 0) {
					goToLogin();
				} else {
					requestCommentListWithLoading(listPosition, goods);
				}
				break;

			default :
				break;
		}
	}

	@Override
	public void onCommentStateChanged(int requestType, boolean success) {
		super.onCommentStateChanged(requestType, success);
		Logger2.debug("Comment image onCommentEvent ????????");
		if (success) {
			// On success the change is broadcast and the local count goes up by one, so the screen
			// matches without reloading.
			sendCommunityUpdate(
					"comment",
					requestType);
			goods.setComments(goods.getComments() + 1);
			commentCountText.setText("" + goods.getComments());
		}
	}

	@Override
	public void onUpStateChanged(int position, boolean success) {
		super.onUpStateChanged(position, success);
		Logger2.debug("up image onUpEvent ????????");
		if (success) {
			sendCommunityUpdate(
					"up",
					position);
			// Marking the goods as praised makes the next tap on the counter show a toast instead
			// of sending another request.
			goods.setUp(true);
			upCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_praise_red, 0, 0, 0);
			goods.setPraises(goods.getPraises() + 1);
			upCountText.setText("" + goods.getPraises());
		}
	}

	@Override
	public void onShareStateChanged(int shareType, int position,
			boolean success) {
		super.onShareStateChanged(shareType, position, success);
		Logger2.debug("share image onShareEvent ????????shareType = " + shareType);
		// Only share type 1 updates the counter; other successful shares only run the base
		// handling.
		if (shareType == 1 && success) {
			sendCommunityUpdate(
					"share",
					position);
			goods.setShares(goods.getShares() + 1);
			shareCountText.setText("" + goods.getShares());
		}
	}
}
