package com.calrefen.online.slideimage;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The slider's pager. Paging, scrolling, page building and state saving are the support
 * ViewPager's; this class keeps the members the package's pager helpers (ScrollResetTask,
 * ItemPositionComparator, SavedStateCreator) are written against.
 */
public class ViewPagerEx extends ViewPager {

	private int scrollState = SCROLL_STATE_IDLE;

	public ViewPagerEx(Context context) {
		super(context);
	}

	/**
	 * Records one of the SCROLL_STATE_ values; ViewPager reports the state changes to its
	 * OnPageChangeListener itself.
	 */
	void setScrollState(int newState) {
		scrollState = newState;
	}

	/**
	 * ViewPager builds the pages around the current item during layout, so this asks for a new
	 * layout pass.
	 */
	void populate() {
		requestLayout();
	}

	static class ItemInfo {
		int position;
	}

	public static class SavedState extends View.BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

		SavedState(Parcel in, ClassLoader loader) {
			super(in);
		}
	}
}
