package com.calrefen.online.widget.imageview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with pinch zoom, drag and taps, through a PhotoViewAttacher. Each new picture and each
 * size change fits the picture to the view again.
 */
public class PhotoView extends ImageView {

	private final PhotoViewAttacher attacher;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		attacher = new PhotoViewAttacher(this);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// The superclass constructor can set a picture before the attacher exists.
		if (attacher != null) {
			attacher.update();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		attacher.update();
	}

	public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
		attacher.setOnPhotoTapListener(listener);
	}

	public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
		attacher.setOnViewTapListener(listener);
	}

	public float getScale() {
		return attacher.getScale();
	}

	/**
	 * How far the view's top-left corner lies inside the drawn picture, in view pixels: the
	 * negated left and top of the picture's place in the view ({0, 0} without a picture). A point
	 * at (x, y) in the view is at (x + fxy[0], y + fxy[1]) in the drawn picture.
	 */
	public int[] getFxy() {
		int[] fxy = new int[2];
		RectF rect = attacher.getDisplayRect();
		if (rect != null) {
			fxy[0] = Math.round(-rect.left);
			fxy[1] = Math.round(-rect.top);
		}
		return fxy;
	}
}
