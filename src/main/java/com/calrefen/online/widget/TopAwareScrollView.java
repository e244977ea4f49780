/*
 * A ScrollView that toggles a second view from its own scroll callbacks. Once setViews supplies
 * both views, bottomView is shown when the vertical offset reaches topView's height and hidden
 * above it.
 */
package com.calrefen.online.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class TopAwareScrollView extends ScrollView {

	View topView;
	View bottomView;

	public TopAwareScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		// Does nothing until setViews has supplied both views.
		if (topView != null && bottomView != null) {
			if (t >= topView.getHeight()) {
				bottomView.setVisibility(View.VISIBLE);
			} else {
				bottomView.setVisibility(View.GONE);
			}
		}
	}

	public void setViews(View topView, View bottomView){
		this.topView = topView;
		this.bottomView = bottomView;
	}
}
