package com.calrefen.online.widget.imageview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Pinch zoom, drag and taps for an ImageView. The picture is first fitted and centred in the view
 * (the base matrix); pinching scales it between 1x and 3x of that about the fingers' focus, and a
 * finger drags it. A single tap on the picture goes to the OnPhotoTapListener, with the tap's place
 * as a fraction of the picture's width and height; any other single tap goes to the
 * OnViewTapListener. While zoomed in, the view keeps its parent (a pager) from taking the drag.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

	private static final float MIN_SCALE = 1.0f;
	private static final float MAX_SCALE = 3.0f;

	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	public interface OnViewTapListener {
		void onViewTap(View view, float x, float y);
	}

	private final ImageView imageView;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF displayRect = new RectF();
	private final float[] matrixValues = new float[9];

	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;

	private OnPhotoTapListener photoTapListener;
	private OnViewTapListener viewTapListener;

	private float lastX, lastY;
	private boolean dragging;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setOnTouchListener(this);
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		gestureDetector = new GestureDetector(imageView.getContext(), new TapListener());
		scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleListener());
		update();
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		photoTapListener = listener;
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		viewTapListener = listener;
	}

	/**
	 * The user's zoom: 1 when the picture is just fitted.
	 */
	public float getScale() {
		suppMatrix.getValues(matrixValues);
		return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
				+ matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
	}

	/**
	 * Where the picture is drawn in the view, or null without a picture.
	 */
	public RectF getDisplayRect() {
		Drawable drawable = imageView.getDrawable();
		if (drawable == null) {
			return null;
		}
		displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		getDrawMatrix().mapRect(displayRect);
		return displayRect;
	}

	/**
	 * Fits the current picture to the view again and drops the user's zoom and drag. Called when
	 * the picture or the view's size changes.
	 */
	public void update() {
		Drawable drawable = imageView.getDrawable();
		int viewWidth = imageView.getWidth();
		int viewHeight = imageView.getHeight();
		baseMatrix.reset();
		if (drawable != null && viewWidth > 0 && viewHeight > 0) {
			RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			RectF target = new RectF(0, 0, viewWidth, viewHeight);
			baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
		}
		suppMatrix.reset();
		imageView.setImageMatrix(getDrawMatrix());
	}

	private Matrix getDrawMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		return drawMatrix;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (imageView.getDrawable() == null) {
			return false;
		}
		ViewParent parent = v.getParent();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			if (parent != null) {
				parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
			}
			lastX = event.getX();
			lastY = event.getY();
			dragging = true;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger starts a pinch, which the parent must not take.
			if (parent != null) {
				parent.requestDisallowInterceptTouchEvent(true);
			}
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
				float x = event.getX();
				float y = event.getY();
				suppMatrix.postTranslate(x - lastX, y - lastY);
				imageView.setImageMatrix(getDrawMatrix());
				lastX = x;
				lastY = y;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		default:
			break;
		}
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			float scale = getScale();
			float factor = detector.getScaleFactor();
			// The result stays between MIN_SCALE and MAX_SCALE.
			if (scale * factor > MAX_SCALE) {
				factor = MAX_SCALE / scale;
			} else if (scale * factor < MIN_SCALE) {
				factor = MIN_SCALE / scale;
			}
			suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
			imageView.setImageMatrix(getDrawMatrix());
			return true;
		}
	}

	private class TapListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			float x = e.getX();
			float y = e.getY();
			if (photoTapListener != null) {
				RectF rect = getDisplayRect();
				if (rect != null && rect.contains(x, y)) {
					photoTapListener.onPhotoTap(imageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
					return true;
				}
			}
			if (viewTapListener != null) {
				viewTapListener.onViewTap(imageView, x, y);
			}
			return false;
		}
	}
}
