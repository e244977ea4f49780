package com.calrefen.online.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * TextView that draws its left compound drawable and its text together as one block centred
 * horizontally, instead of the drawable at the left edge and the text centred on its own.
 */
public class DrawableCenterTextView extends TextView {

	public DrawableCenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The block is laid out from the left and then shifted to the centre in onDraw.
		setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable left = getCompoundDrawables()[0];
		if (left != null) {
			float textWidth = getPaint().measureText(getText().toString());
			float bodyWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
			int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
			canvas.translate((contentWidth - bodyWidth) / 2, 0);
		}
		super.onDraw(canvas);
	}
}
