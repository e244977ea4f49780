package com.calrefen.online.slideimage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixtelin.client.model.pojo.ActivityBean;
import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Banner slider: a pager of TextSliderView pages, one per ActivityBean, with an optional row of
 * dots and a page effect. Once items are set it moves to the next page every duration
 * milliseconds (after the last page it jumps back to the first). A touch pauses the cycling; when
 * the finger lifts it resumes after RESUME_DELAY milliseconds.
 */
public class SliderLayout extends RelativeLayout {

	/** Page effects setPresetTransformer offers. */
	public enum Transformer {
		Tablet
	}

	/** Places for the dot row setPresetIndicator offers. */
	public enum PresetIndicator {
		Center_Bottom
	}

	private static final long RESUME_DELAY = 6000;
	/** Dot size and the gap on each side of a dot, in pixels. */
	private static final int DOT_SIZE = 15;
	private static final int DOT_MARGIN = 4;
	/** Gap between the dot row and the slider's bottom edge, in pixels. */
	private static final int INDICATOR_BOTTOM_MARGIN = 10;

	/** Moves to the next page; SliderHandlerTask messages it from the cycle timer. */
	Handler cycleHandler = new CycleHandler();

	private final ViewPagerEx viewPager;
	private final LinearLayout indicatorLayout;
	private final SliderAdapter adapter = new SliderAdapter();
	private final List<BaseSlider> sliders = new ArrayList<BaseSlider>();
	private final List<ImageView> dots = new ArrayList<ImageView>();

	private long duration = 4000;
	private Timer cycleTimer;
	private TimerTask cycleTask;
	private Timer resumingTimer;
	private TimerTask resumingTask;
	/** cycling: the timer is running; autoCycle: cycling was started and a touch only pauses it. */
	private boolean cycling = false;
	private boolean autoCycle = false;

	public SliderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPagerEx(context);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new SliderPageListener());
		addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		indicatorLayout = new LinearLayout(context);
		indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
		indicatorLayout.setVisibility(View.GONE);
		addView(indicatorLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Replaces the slides: one per bean, showing its picture and name, with the bean under "extra"
	 * in the slide's bundle. Starts the cycling.
	 */
	public void setItems(List<ActivityBean> items, BaseSlider.OnSliderClickListener listener) {
		sliders.clear();
		for (ActivityBean bean : items) {
			TextSliderView slider = new TextSliderView(getContext());
			slider.setDescription(bean.getName());
			slider.setImageUrl(buildImageUrl(bean.getPicPath()));
			slider.setOnSliderClickListener(listener);
			slider.getBundle().putSerializable("extra", bean);
			sliders.add(slider);
		}
		adapter.notifyDataSetChanged();
		buildDots();
		startAutoCycle();
	}

	/**
	 * Relative paths get IMAGE_BASE_URL in front; "http..." and empty values stay as they are.
	 */
	private static String buildImageUrl(String path) {
		if (!TextUtils.isEmpty(path) && path.trim().length() > 0 && !path.startsWith("http")) {
			return SystemInfo.IMAGE_BASE_URL + path;
		}
		return path;
	}

	public void setPresetTransformer(Transformer transformer) {
		BaseTransformer pageTransformer = null;
		switch (transformer) {
		case Tablet:
			pageTransformer = new RotateTransformer();
			break;
		}
		viewPager.setPageTransformer(true, new PageTransform(pageTransformer));
	}

	/**
	 * Shows the dot row (built only for two or more slides) at the given place.
	 */
	public void setPresetIndicator(PresetIndicator indicator) {
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		switch (indicator) {
		case Center_Bottom:
			params.addRule(CENTER_HORIZONTAL);
			params.addRule(ALIGN_PARENT_BOTTOM);
			params.bottomMargin = INDICATOR_BOTTOM_MARGIN;
			break;
		}
		indicatorLayout.setLayoutParams(params);
		indicatorLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Time each page is shown, in milliseconds; a running cycle restarts with it.
	 */
	public void setDuration(long duration) {
		this.duration = duration;
		if (cycling) {
			startAutoCycle();
		}
	}

	/**
	 * (Re)starts the timer that moves to the next page every duration milliseconds. Also run from
	 * the resuming timer by SliderAutoTask.
	 */
	public void startAutoCycle() {
		cancelTimers();
		cycleTimer = new Timer(true);
		cycleTask = new SliderHandlerTask(this);
		cycleTimer.schedule(cycleTask, duration, duration);
		cycling = true;
		autoCycle = true;
	}

	private void cancelTimers() {
		if (cycleTimer != null) {
			cycleTimer.cancel();
		}
		if (cycleTask != null) {
			cycleTask.cancel();
		}
		if (resumingTimer != null) {
			resumingTimer.cancel();
		}
		if (resumingTask != null) {
			resumingTask.cancel();
		}
	}

	private void pauseAutoCycle() {
		cancelTimers();
		if (cycling) {
			cycling = false;
		}
	}

	private void recoverCycle() {
		if (autoCycle && !cycling) {
			cancelTimers();
			resumingTimer = new Timer(true);
			resumingTask = new SliderAutoTask(this);
			resumingTimer.schedule(resumingTask, RESUME_DELAY);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pauseAutoCycle();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			recoverCycle();
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoCycle && !cycling) {
			startAutoCycle();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		cancelTimers();
		cycling = false;
		cycleHandler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}

	void moveNextPosition() {
		int count = adapter.getCount();
		if (count > 1) {
			int next = (viewPager.getCurrentItem() + 1) % count;
			// The jump from the last page back to the first is not animated.
			viewPager.setCurrentItem(next, next != 0);
		}
	}

	private void buildDots() {
		indicatorLayout.removeAllViews();
		dots.clear();
		if (sliders.size() < 2) {
			return;
		}
		int current = viewPager.getCurrentItem();
		for (int i = 0; i < sliders.size(); i++) {
			ImageView dot = new ImageView(getContext());
			dot.setBackgroundResource(i == current ? R.drawable.dot_focused : R.drawable.dot_normal);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DOT_SIZE, DOT_SIZE);
			params.leftMargin = DOT_MARGIN;
			params.rightMargin = DOT_MARGIN;
			indicatorLayout.addView(dot, params);
			dots.add(dot);
		}
	}

	private class CycleHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			moveNextPosition();
		}
	}

	private class SliderPageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			for (int i = 0; i < dots.size(); i++) {
				dots.get(i).setBackgroundResource(i == position ? R.drawable.dot_focused : R.drawable.dot_normal);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	/**
	 * The pages are made by the slides; a data change rebuilds every page.
	 */
	private class SliderAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return sliders.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = sliders.get(position).createView();
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * Gives the pager's page callbacks to a BaseTransformer.
	 */
	private static class PageTransform implements ViewPager.PageTransformer {
		private final BaseTransformer transformer;

		PageTransform(BaseTransformer transformer) {
			this.transformer = transformer;
		}

		@Override
		public void transformPage(View page, float position) {
			transformer.transformPage(page, position);
		}
	}
}
