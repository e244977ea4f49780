/*
 * Shows a list of items as ViewPager pages with a row of indicator dots. An item can be an
 * ActivityBean picture path, an image URL string or a drawable resource id. setItems stores the
 * items, can start a background scheduler, and builds one ImageView per item and a dot per item
 * when there are several. Every four seconds the scheduler advances currentPosition and messages
 * SlideHandler, which updates the pager on the UI thread. currentPosition, lastPosition,
 * autoScroll and listener are package-private so that the helper listeners in this package can
 * read and change them. URL images are loaded only when the adapter instantiates a page.
 */
package com.calrefen.online.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtelin.client.model.pojo.ActivityBean;
import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Image carousel backed by a ViewPager, with indicator dots and optional auto scrolling.
 */
public class SlideShowView extends FrameLayout {
	/**
	 * releaseDrawables walks this many image views, starting from index 0.
	 */
	private static final int RECYCLE_COUNT = 5;
	private static final int OFFSCREEN_LIMIT = 5;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	private com.nostra13.universalimageloader.core.DisplayImageOptions defaultImage;

	/**
	 * Index of the page shown or about to be shown. AutoScrollTask advances it on the scheduler
	 * thread and onPageSelected overwrites it on the UI thread; both do so while holding the
	 * viewPager lock.
	 */
	int currentPosition = 0;
	/**
	 * Page that was current before the last finished swap animation; SlideAnimatorListener updates
	 * it.
	 */
	int lastPosition = 0;
	private int normalDot = R.drawable.dot_normal;
	private int focusedDot = R.drawable.dot_focused;

	LinearLayout dotLayout;
	ViewPager viewPager;

	/**
	 * One ImageView per item, at the same index as the item. The adapter hands these same views to
	 * the pager, so each page view is built once per populateViews.
	 */
	List<ImageView> imageViews;
	/**
	 * Stays empty when there is a single item, because populateViews adds dots only for two or
	 * more items.
	 */
	private List<View> dotViews;
	private List<?> items;
	/**
	 * Null until auto scroll first starts. On detach it is shut down but kept, and
	 * onAttachedToWindow treats that shut-down state as the signal to start scrolling again.
	 */
	private ScheduledExecutorService scheduler;
	SlidePagerAdapter adapter;
	private Context context;
	/**
	 * A no-argument Handler is bound to the looper of the thread that constructs the view, so
	 * AutoScrollTask's messages are handled there and not on the scheduler thread.
	 */
	private Handler handler = new SlideHandler(this);

	boolean viewPagerEffect = false;
	private Matrix matrix = new Matrix();
	private Camera camera = new Camera();
	private float[] matrixPoints = new float[2];

	public SlideShowView(Context context) {
		this(context, null);
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideShowView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;

		LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this, true);

		dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setOnPageChangeListener(new PageChangeListener());
		viewPager.setOnTouchListener(touchListener);

		defaultImage = com.calrefen.online.image.options.ImageOptionsFactory.createOptions(R.drawable.ic_default_activity);

		initImageLoader(context);

		initLists();

	}

	/**
	 * The page margin and RotateTransformer are installed whatever the flag is. The flag only
	 * decides whether SlideHandler animates the swap or jumps straight to the page.
	 */
	public void setViewPagerEffect(boolean transform) {
		viewPagerEffect = transform;

		viewPager.setPageMargin(30);
		viewPager.setPageTransformer(true, new RotateTransformer());
	}

	/**
	 * Shuts down any existing scheduler before creating a new one, so at most one task per view
	 * keeps ticking. The first tick comes four seconds after the start, and later ticks follow
	 * every four seconds.
	 */
	private void startAutoScroll() {
		if (scheduler != null)

			stopAutoScroll();
		scheduler = Executors.newSingleThreadScheduledExecutor();
		scheduler.scheduleAtFixedRate(new AutoScrollTask(), 4, 4, TimeUnit.SECONDS);
	}

	private void stopAutoScroll() {
		scheduler.shutdown();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only when auto scroll was running before a detach. If setItems ran with
		// autoScroll false, scheduler is still null and nothing starts.
		if (scheduler != null && scheduler.isShutdown())
			startAutoScroll();
	}

	@Override
	protected void onDetachedFromWindow() {
		if (scheduler != null)
			stopAutoScroll();
		super.onDetachedFromWindow();
	}

	private void initLists() {
		imageViews = new ArrayList<ImageView>();
		dotViews = new ArrayList<View>();
	}

	/**
	 * Null, empty and whitespace-only values come back unchanged. Values starting with "http",
	 * which includes "https", are kept as they are. Any other value gets SystemInfo.IMAGE_BASE_URL
	 * put in front of it; for example "a/b.jpg" becomes the base URL followed by "a/b.jpg".
	 */
	public String buildImageUrl(String data) {
		if (!TextUtils.isEmpty(data) && data.trim().length() > 0) {
			if (!data.startsWith("http"))
				data = SystemInfo.IMAGE_BASE_URL + data;
		}
		return data;
	}

	public void setDefaultImage(int drawable) {
		defaultImage = com.calrefen.online.image.options.ImageOptionsFactory.createOptions(drawable);
	}

	public void setItems(List<?> items, ItemClickListener listener) {
		setItems(items, listener, true);
	}

	/**
	 * The scheduler starts before the views are built. If items is null or empty, populateViews
	 * returns at once and leaves the previous pages and dots in place.
	 */
	public void setItems(List<?> items, ItemClickListener listener, boolean autoScroll) {
		this.items = items;
		this.listener = listener;
		if (autoScroll) {
			startAutoScroll();
		}
		populateViews(context);
	}

	/**
	 * Clears the old dots and views, then builds a view, and a dot when there are several items,
	 * for each item in order. It finishes by giving the pager a fresh adapter.
	 */
	private void populateViews(Context context) {
		if (null == this.items || this.items.size() == 0)
			return;

		dotLayout.removeAllViews();
		imageViews.clear();
		dotViews.clear();

		int size = items.size();
		for (int i = 0; i < size; i++) {
			ImageView imageView = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(params);

			// Stays null for Integer items, because their image is set right away from the
			// resource and needs no URL.
			Object imgUrl = null;

			Object item = items.get(i);
			if (item instanceof ActivityBean)
				imgUrl = buildImageUrl(((ActivityBean) item).getPicPath());
			else if (item instanceof String)
				imgUrl = buildImageUrl((String) item);
			else if (item instanceof Integer)
				imageView.setImageResource((Integer) item);

			// The tag carries the URL to instantiateItem, which loads the image when the page is
			// first shown.
			imageView.setTag(imgUrl);
			if (i == 0) {
				imageView.setBackgroundResource(R.drawable.none);
			}
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setOnClickListener(new ImageClickListener(this));

			imageViews.add(imageView);

			if (size > 1) {
				ImageView dotView = createDot(i);

				// The size and margins are raw pixels, not density-independent units.
				LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(15, 15);
				dotParams.leftMargin = 4;
				dotParams.rightMargin = 4;

				dotLayout.addView(dotView, dotParams);
				dotViews.add(dotView);
			}
		}

		// A new adapter makes the pager drop every page it holds from the previous item list.
		adapter = new SlidePagerAdapter();
		viewPager.setAdapter(adapter);
	}

	/**
	 * Only the dot at index 0 starts focused; onPageSelected moves the focus after that.
	 */
	public ImageView createDot(int position) {
		ImageView dotView = new ImageView(context);
		if (position == 0)
			dotView.setBackgroundResource(focusedDot);
		else
			dotView.setBackgroundResource(normalDot);

		return dotView;
	}

	public void alignDotsRight() {
		dotLayout.setGravity(Gravity.RIGHT);
	}

	/**
	 * Serves the prebuilt imageViews as pages. instantiateItem returns the view itself as the page
	 * key, which is why isViewFromObject compares the two by identity.
	 */
	private class SlidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imageViews == null ? 0 : imageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			// The size check skips indexes that no longer exist in imageViews.
			if (imageViews != null && imageViews.size() > position) {

				((ViewPager) container).removeView(imageViews.get(position));
			}
		}

		@Override
		public Object instantiateItem(View container, int position) {
			ImageView imageView = imageViews.get(position);

			// 加载图片
			if (!(items.get(position) instanceof Integer))
				imageLoader.displayImage(imageView.getTag() + "", imageView, defaultImage);
			((ViewPager) container).addView(imageViews.get(position));

			return imageViews.get(position);
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		/**
		 * POSITION_NONE marks every page as changed, so the pager recreates all of its pages on
		 * each data-set change.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}

	/**
	 * Runs on the scheduler thread and only changes state; all view work happens in the handler.
	 * The position wraps around: with three pages, position 2 moves to 0.
	 */
	private class AutoScrollTask implements Runnable {

		@Override
		public void run() {
			synchronized (viewPager) {
				int size = imageViews.size();
				// When a touch has cleared autoScroll, the tick is skipped and the position is not
				// advanced.
				if (autoScroll && size > 0) {
					currentPosition = (currentPosition + 1) % size;

					handler.obtainMessage().sendToTarget();
				}
			}
		}

	}

	/**
	 * SlideTouchListener sets this to false on finger down and move, and back to true on up or
	 * cancel.
	 */
	boolean autoScroll = true;
	private OnTouchListener touchListener = new SlideTouchListener(this);

	/**
	 * loadInBackground only sets success to true. After the background step, onLoaded therefore
	 * rebuilds the pages from the current items on the UI thread.
	 */
	class LoadTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object... params) {
			return loadInBackground((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onLoaded((Boolean) result);
		}

		protected Boolean loadInBackground(String... path) {
			boolean success;
			try {
				success = true;
			} catch (Exception e) {
				e.printStackTrace();
				success = false;
			}
			return success;
		}

		protected void onLoaded(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				populateViews(context);
			}
		}
	}

	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		boolean pending = false;

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		/**
		 * Copying the selected index means the next auto-scroll tick continues from the page the
		 * user swiped to. Then exactly one dot is marked focused; with a single item the list is
		 * empty and the loop does nothing.
		 */
		@Override
		public void onPageSelected(int position) {
			synchronized (viewPager) {
				currentPosition = position;
			}

			for (int i = 0; i < dotViews.size(); i++) {
				if (i == position) {
					dotViews.get(i).setBackgroundResource(focusedDot);
				} else {
					dotViews.get(i).setBackgroundResource(normalDot);
				}
			}
		}
	}

	public interface ItemClickListener {
		void onItemSelected(int position);
	}

	/**
	 * Read by ImageClickListener on every image click; it may be null.
	 */
	ItemClickListener listener;

	/**
	 * v1 animates translationX from 0 to its current translation, and v2 from its current
	 * translation back to 0, each over 2000 ms. Only v1's animator carries SlideAnimatorListener,
	 * so the pager jump and the lastPosition update happen only when v1 is non-null.
	 */
	void animateSwap(View v1, View v2) {
		if (v1 != null) {
			ObjectAnimator animator = ObjectAnimator.ofFloat(v1, "translationX", 0, v1.getTranslationX());
			animator.addListener(new SlideAnimatorListener(this));
			animator.setDuration(2000);
			animator.start();
		}

		if (v2 != null) {
			ObjectAnimator animator = ObjectAnimator.ofFloat(v2, "translationX", v2.getTranslationX(), 0);
			animator.setDuration(2000);
			animator.start();
		}
	}

	protected void logTransform(final View page, final String message) {
		Log.v("", message + ": ROT (" + com.nineoldandroids.view.ViewHelper.getRotation(page) + ", " + com.nineoldandroids.view.ViewHelper.getRotationX(page) + ", " + com.nineoldandroids.view.ViewHelper.getRotationY(page)
				+ "), TRANS (" + com.nineoldandroids.view.ViewHelper.getTranslationX(page) + ", " + com.nineoldandroids.view.ViewHelper.getTranslationY(page) + "), SCALE (" + com.nineoldandroids.view.ViewHelper.getScaleX(page)
				+ ", " + com.nineoldandroids.view.ViewHelper.getScaleY(page) + "), ALPHA " + com.nineoldandroids.view.ViewHelper.getAlpha(page));
	}

	/**
	 * Same computation as RotateTransformer.computeRotatedOffset, but using this view's own
	 * matrix, camera and point buffer.
	 */
	protected float computeRotatedOffset(float angle, int width, int height) {
		matrix.reset();
		camera.save();
		camera.rotateY(Math.abs(angle));
		camera.getMatrix(matrix);
		camera.restore();

		matrix.preTranslate(-0.5f * width, -0.5f * height);
		matrix.postTranslate(0.5f * width, 0.5f * height);
		matrixPoints[0] = width;
		matrixPoints[1] = height;
		matrix.mapPoints(matrixPoints);

		return (angle > 0.0f ? 1.0f : -1.0f) * (width - matrixPoints[0]);
	}

	/**
	 * Removes the callback from the drawables of the first RECYCLE_COUNT image views so that those
	 * drawables no longer refer back to their views.
	 */
	private void releaseDrawables() {
		for (int i = 0; i < RECYCLE_COUNT; i++) {
			Drawable drawable = imageViews.get(i).getDrawable();
			if (drawable != null) {
				drawable.setCallback(null);
			}
		}
	}

	/**
	 * Static, so the image options factory can be initialised without an instance; every
	 * constructor calls it through the three-argument one.
	 */
	public static void initImageLoader(Context context) {
		com.calrefen.online.image.options.ImageOptionsFactory.init(context);
	}
}
