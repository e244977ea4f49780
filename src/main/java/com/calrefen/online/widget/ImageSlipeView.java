/*
 * Shows a paged image carousel. setImages builds one ImageView per item from a bean, URL string or
 * drawable id, hands the list to SlideAdapter and adds one indicator dot per item.
 * SlidePageChangeListener updates the "n/size" title and highlights the matching dot on each page
 * change, recording the position in currentIndex. A single-thread scheduler runs SlideTask, which
 * posts currentIndex to ImageSlipeHandler. The handler moves the pager on its own thread and calls
 * advanceIndex to wrap the counter. The touch listener clears autoSlide during gestures so ticks
 * are skipped.
 */
package com.calrefen.online.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtelin.client.model.pojo.ActivityBean;
import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.R;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageSlipeView extends RelativeLayout implements View.OnClickListener {

	private static final String TAG = "ImageSlipeView";
	private static final int DEFAULT_SIZE = 4;

	private Context context;

	Activity activity;
	private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
	private View rootView;
	ViewPager viewPager;
	private RelativeLayout descriptionLayout;
	private ViewGroup circleLayout;
	private ImageButton deleteButton;
	private TextView titleView;
	private ImageView[] circlePoints;

	private ArrayList<View> views = null;

	/**
	 * Next page the auto-slide tick will show. It is written by page selection and advanceIndex
	 * and read from the scheduler thread.
	 */
	private AtomicInteger currentIndex = new AtomicInteger(0);
	/**
	 * Cleared by the touch listener while the pager is touched. SlideTask posts nothing while it
	 * is false.
	 */
	boolean autoSlide = true;
	private int normalDotRes = R.drawable.dot_normal;
	private int focusedDotRes = R.drawable.dot_focused;

	private OnItemClickCallback itemClickCallback;

	private SlideAdapter slideAdapter;

	/**
	 * Last selected page, the value reported to the item click callback.
	 */
	private int currentPosition = 0;

	int index = 0;

	private OnTouchListener touchListener = new ImageSlipeTouchListener(this);

	private Handler handler = new ImageSlipeHandler(this);

	Timer timer;
	private ScheduledExecutorService scheduler;

	/**
	 * Dots built by createDot, indexed by page. setImages stores the same views in circlePoints.
	 */
	private ImageView[] dotViews = null;

	public ImageSlipeView(Context context) {
		this(context, null);
	}

	public ImageSlipeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	/**
	 * Inflates the layout into this view and wires up the pager. views starts as an empty list
	 * shared with the adapter, and the "n/size" title starts hidden.
	 */
	private void initViews() {
		imageOptions = ImageOptionsFactory.createOptions(R.drawable.ic_default_activity);

		rootView = inflate(context, R.layout.imageslipe_view, this);
		viewPager = (ViewPager) rootView.findViewById(R.id.image_viewpager);
		descriptionLayout = (RelativeLayout) rootView.findViewById(R.id.image_botton_discription);
		titleView = (TextView) rootView.findViewById(R.id.image_pager_title);
		circleLayout = (ViewGroup) rootView.findViewById(R.id.layout_circle_images);
		deleteButton = (ImageButton) rootView.findViewById(R.id.btn_del);
		if (views == null) {
			views = new ArrayList<View>();
		}
		slideAdapter = new SlideAdapter(views);
		viewPager.setAdapter(slideAdapter);
		viewPager.setOnPageChangeListener(new SlidePageChangeListener());
		viewPager.setOnTouchListener(touchListener);
		deleteButton.setOnClickListener(this);
		setImageSlipTitleVisibility(View.GONE);
	}

	/**
	 * Appends a stretched default image page and refreshes the adapter.
	 */
	private void addPlaceholderView() {
		ImageView view = new ImageView(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		view.setLayoutParams(params);
		view.setImageResource(R.drawable.ic_default_activity);
		views.add(view);
		slideAdapter.setItems(views);
	}

	public void setDotDrawables(int normalDotRes, int focusedDotRes) {
		this.normalDotRes = normalDotRes;
		this.focusedDotRes = focusedDotRes;
	}

	/**
	 * Applies the same 10dp dimension to all four sides of the inflated root.
	 */
	public void setDefaultPadding() {
		rootView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp),
				context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp),
				context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp),
				context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp));
	}

	/**
	 * Shortcut with details hidden, auto-slide off and start position 0.
	 */
	public void setImages(Activity activity, List<?> files, OnItemClickCallback l) {

		setImages(activity, false, files, l, false, 0);
	}

	public void setImages(Activity activity, boolean showDetails, List<?> files, OnItemClickCallback l) {
		setImages(activity, showDetails, files, l, false, 0);
	}

	/**
	 * Rebuilds all pages from files. An item may be an ActivityBean (its picture path is used), a
	 * String path or URL, or an Integer drawable id. An item of any other type still gets an empty
	 * clickable page. The details bar and dot row are shown only when showDetails is true.
	 */
	public void setImages(Activity activity, boolean showDetails, List<?> files, OnItemClickCallback l,
			boolean autoSlide, int startPosition) {
		this.activity = activity;
		if (showDetails) {
			setImageBottomDetailsVisibility(View.VISIBLE);
			setCirclePointLayoutVisibility(View.VISIBLE);
		}
		itemClickCallback = l;
		// Old pages and dots are dropped first, so repeated calls don't pile up.
		views.clear();
		circleLayout.removeAllViews();
		// Null or empty input leaves one centre-cropped default image and hides the details bar.
		// No dots, title text or auto-slide are set up in that case.
		if (files == null || files.size() <= 0) {
			setImageBottomDetailsVisibility(View.GONE);
			ImageView view = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setLayoutParams(params);
			view.setImageResource(R.drawable.ic_default_activity);
			views.add(view);
			slideAdapter.setItems(views);
			return;
		}

		int size = files.size();
		// The title starts on the first page, for example "1/3" for three files.
		titleView.setText("1/" + size);
		// Both arrays are sized to the item count. createDot writes into dotViews, so dotViews
		// must exist before the loop runs.
		circlePoints = new ImageView[size];
		dotViews = new ImageView[size];
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
		for (int index = 0; index < size; index++) {
			ImageView view = new ImageView(context);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setLayoutParams(params);

			if (files.get(index) instanceof ActivityBean) {
				// resolveUrl turns a relative path into a full URL before loading.
				String picPath = resolveUrl( ( (ActivityBean) files.get(index)).getPicPath());
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(picPath, view,
						imageOptions);
			} else if (files.get(index) instanceof String) {
				String path = resolveUrl((String) files.get(index));
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(path, view,
							imageOptions);
			} else if(files.get(index) instanceof Integer){
					view.setImageResource((Integer) files.get(index));
			}

			view.setOnClickListener(new ItemClickListener());
			views.add(view);
			// Dots and auto-slide are built only for two or more items, and a single item hides
			// the dot row. startAutoSlide runs on every iteration, and each call shuts down the
			// scheduler the previous one created, so only the last one keeps running.
			if (size > 1) {
				circlePoints[index] = createDot(index);
				circleLayout.addView(wrapWithLayout(circlePoints[index], LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT));
				startAutoSlide(autoSlide);
			} else {
				setCirclePointLayoutVisibility(View.GONE);
			}
		}
		// POSITION_NONE in the adapter makes this refresh re-create every page from the new list.
		slideAdapter.setItems(views);
		viewPager.setCurrentItem(0, false);
	}

	/**
	 * Returns path unchanged when it is null, empty, blank or already starts with "http".
	 * Otherwise it prepends the image base URL, so "a/b.png" becomes the base followed by
	 * "a/b.png".
	 */
	public String resolveUrl(String path) {
		String inter = path;
		if (!TextUtils.isEmpty(path) && path.trim().length() > 0 && !path.startsWith("http")) {
			inter = SystemInfo.IMAGE_BASE_URL + path;
		}
		return inter;
	}


	public void setImageBottomDetailsVisibility(int visibility) {
		descriptionLayout.setVisibility(visibility);
	}

	public void setImageSlipTitleVisibility(int visibility) {
		titleView.setVisibility(visibility);
	}

	public void setCirclePointLayoutVisibility(int visibility) {
		circleLayout.setVisibility(visibility);
	}

	/**
	 * Builds new params from the dot row's current layout params, adds the given RelativeLayout
	 * rule verb and applies them back to the row.
	 */
	public void setCirclePointLayoutGravity(int verb) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(circleLayout.getLayoutParams());
		params.addRule(verb);
		circleLayout.setLayoutParams(params);
	}

	/**
	 * Serves pages straight from the list it holds. setItems swaps in a new list and notifies the
	 * pager.
	 */
	public class SlideAdapter extends PagerAdapter {
		private ArrayList<View> items = null;

		public SlideAdapter(ArrayList<View> items) {
			this.items = items;
		}

		public void setItems(ArrayList<View> items) {
			this.items = items;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		/**
		 * Reporting every page as gone makes the pager destroy and re-instantiate all pages on
		 * each data change, so the rebuilt ImageViews appear.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			// The list may already hold the new views, so the page view the pager passes in is
			// the one removed.
			((ViewPager) container).removeView((View) object);
		}

		/**
		 * Adds the list's view itself as the page and returns it as the page key. isViewFromObject
		 * then matches the key by identity.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(items.get(position));
			return items.get(position);
		}

		/**
		 * No page state is saved or restored.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

	}

	/**
	 * Keeps the counter title and the dots in step with the selected page.
	 */
	private class SlidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int pos) {
			// Selecting position 1 of three pages shows "2/3".
			titleView.setText((pos + 1) + "/" + views.size());
			highlightDot(pos);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg) {
		}
	};

	/**
	 * Ignores a position past the end of the dot array. Otherwise it records the position for
	 * auto-slide and clicks, gives the chosen dot the focused background and every other dot the
	 * normal one. The loop does nothing when the chosen dot was never created, as with a single
	 * item.
	 */
	private void highlightDot(int position) {
		int len = circlePoints.length;
		if (position < len) {
			currentIndex.getAndSet(position);
			currentPosition = position;

			for (int i = 0; i < len && circlePoints[position] != null; i++) {
				circlePoints[position].setBackgroundResource(focusedDotRes);
				if (position != i) {
					circlePoints[i].setBackgroundResource(normalDotRes);
				}
			}
		}
	}

	/**
	 * Reports the selected page from currentPosition, not an index tied to the clicked view.
	 */
	private class ItemClickListener implements OnClickListener {
		public ItemClickListener() {
		}

		@Override
		public void onClick(View v) {
			if (ImageSlipeView.this.itemClickCallback != null) {
				ImageSlipeView.this.itemClickCallback.onItemClick(currentPosition);
			}
		}
	}

	public interface OnItemClickCallback {
		public void onItemClick(int position);
	}

	/**
	 * Does nothing when the argument is false. Otherwise it replaces any running scheduler with a
	 * new single-thread one that runs SlideTask first after 3 seconds and then every 4 seconds.
	 */
	private void startAutoSlide(boolean autoSlide) {
		if (!autoSlide) {
			return;
		}
		if (scheduler != null && !scheduler.isShutdown()) {
			scheduler.shutdown();
		}
		scheduler = Executors.newSingleThreadScheduledExecutor();
		scheduler.scheduleAtFixedRate(new SlideTask(), 3L, 4L, TimeUnit.SECONDS);


	}

	/**
	 * Stops further periodic ticks. Calling it when nothing was started, or more than once, has no
	 * further effect.
	 */
	public void stopAutoSlide() {
		if (scheduler != null) {
			scheduler.shutdown();
		}
	}

	/**
	 * Runs on the scheduler thread and only posts the target index. The page change itself happens
	 * in ImageSlipeHandler on the handler's thread.
	 */
	private class SlideTask implements Runnable {

		@Override
		public void run() {
			synchronized (viewPager) {
				// Skipped while the user is touching the pager
				if (ImageSlipeView.this.autoSlide) {
					handler.sendEmptyMessage(currentIndex.get());
				}
			}
		}
	}

	/**
	 * Steps the counter one page forward and wraps it past the last dot, so with 3 dots the value
	 * 2 becomes 3 and then 0. Does nothing before setImages has created the dot array.
	 */
	final void advanceIndex() {
		if (circlePoints != null) {
			currentIndex.incrementAndGet();
			if (currentIndex.get() > circlePoints.length - 1) {
				currentIndex.getAndAdd(-circlePoints.length);
			}
		}
	}

	/**
	 * Wraps the view in a weighted LinearLayout with 5 px of left and right padding, which spaces
	 * the dots apart.
	 */
	public View wrapWithLayout(View view, int width, int height) {
		LinearLayout layout = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height, 1);
		layout.setPadding(5, 0, 5, 0);
		layout.addView(view, params);
		return layout;
	}

	/**
	 * Reallocates the array that createDot writes into, dropping the references to earlier dots.
	 */
	public void setCircleImageLayout(int size) {
		dotViews = new ImageView[size];
	}

	/**
	 * Builds a 10 by 10 px dot, stores it in dotViews at index i and makes only dot 0 start
	 * focused. dotViews must hold at least i + 1 entries.
	 */
	public ImageView createDot(int i) {
		ImageView view = new ImageView(context);
		LayoutParams l = new RelativeLayout.LayoutParams(10, 10);
		view.setLayoutParams(l);
		view.setScaleType(ImageView.ScaleType.FIT_XY);

		dotViews[i] = view;

		if (i == 0) {
			dotViews[i].setBackgroundResource(focusedDotRes);
		} else {
			dotViews[i].setBackgroundResource(normalDotRes);
		}
		return dotViews[i];
	}

	/**
	 * Only the delete button is handled, and it hides the whole carousel.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_del:
			setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

}
