package com.calrefen.online.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.ixtelin.client.model.pojo.MadeElementAttribute;

/**
 * One picture layer of a design, drawn through a matrix inside a view that covers the whole edit
 * area. One finger moves the picture; dragging the control handle (bottom-right corner) turns and
 * scales it about its centre; tapping the delete handle (top-left corner) removes it. A frame
 * around the picture and the two handles can each be shown or hidden. Touches outside the picture
 * and its handles are not taken, so layers below still receive them.
 *
 * The picture's place is kept in its MadeElementAttribute: eleX/eleY is where the bitmap's
 * top-left corner lies in this view, and getImageBitmapMatrix() gives the turn and scale about
 * that corner, so drawing the bitmap with that matrix after translating by eleX/eleY repeats what
 * is on screen.
 */
public class SingleTouchImage extends ImageView {

	/**
	 * Receives the layer's actions. onImageClick is a tap on the picture, bringElementToFront a touch
	 * on it, removeElement a tap on the delete handle (both with the priority set on the layer).
	 * onIndexSelected and onTextInputHide are implemented by the screens and not called from here.
	 */
	public interface ImageActionListener {
		void onImageClick();

		void bringElementToFront(int priority);

		void removeElement(int priority);

		void onIndexSelected(int drawableId);

		void onTextInputHide(int visibility);
	}

	private static final int MODE_NONE = 0;
	private static final int MODE_DRAG = 1;
	private static final int MODE_CONTROL = 2;
	private static final int MODE_DELETE = 3;

	/** Size of text drawn by the drawText family, in sp. */
	private static final int TEXT_SIZE_SP = 24;

	private final Matrix matrix = new Matrix();
	private final float[] corners = new float[8];
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final MadeElementAttribute attribute = new MadeElementAttribute();

	private Bitmap bitmap;
	/** False until the first bitmap has been fitted and centred in the view. */
	private boolean placed = false;

	private ImageActionListener listener;
	private int priority;
	private Drawable controlDrawable;
	private Drawable deleteDrawable;

	private boolean frameVisible = true;
	private boolean controlVisible = true;
	private boolean deleteVisible = true;
	private boolean editable = true;
	private boolean rotatable = true;
	private boolean scalable = true;
	private boolean deletable = true;

	private int mode = MODE_NONE;
	private float downX, downY, lastX, lastY;
	private boolean moved;
	private final int touchSlop;

	public SingleTouchImage(Context context) {
		this(context, null);
	}

	public SingleTouchImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		framePaint.setColor(Color.WHITE);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources()
				.getDisplayMetrics()));
	}

	public MadeElementAttribute getMadeElementAttribute() {
		return attribute;
	}

	public void setImageOnClickListener(ImageActionListener listener) {
		this.listener = listener;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setControlResource(int resId) {
		controlDrawable = getResources().getDrawable(resId);
		invalidate();
	}

	public void setDelResource(int resId) {
		deleteDrawable = getResources().getDrawable(resId);
		invalidate();
	}

	public void setFrameVisible(boolean visible) {
		frameVisible = visible;
		invalidate();
	}

	public void setControlVisible(boolean visible) {
		controlVisible = visible;
		invalidate();
	}

	public void setDeleteVisible(boolean visible) {
		deleteVisible = visible;
		invalidate();
	}

	/** False keeps the picture where it is: it can no longer be moved. */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setRotatable(boolean rotatable) {
		this.rotatable = rotatable;
		invalidate();
	}

	public void setScalable(boolean scalable) {
		this.scalable = scalable;
		invalidate();
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
		invalidate();
	}

	/**
	 * Later bitmaps keep the place, turn and scale the layer already has.
	 */
	@Override
	public void setImageBitmap(Bitmap bm) {
		bitmap = bm;
		super.setImageBitmap(bm);
		if (!placed) {
			placeImage();
		}
		applyMatrix();
	}

	public Bitmap getImageBitmap() {
		return bitmap;
	}

	/**
	 * The layer's matrix without its translation, which getMadeElementAttribute() holds as
	 * eleX/eleY.
	 */
	public Matrix getImageBitmapMatrix() {
		float[] values = new float[9];
		matrix.getValues(values);
		values[Matrix.MTRANS_X] = 0f;
		values[Matrix.MTRANS_Y] = 0f;
		Matrix m = new Matrix();
		m.setValues(values);
		return m;
	}

	/**
	 * Shows the picture stored at this file path.
	 */
	public void loadImage(String path) {
		setImageBitmap(BitmapFactory.decodeFile(path));
	}

	public void drawText(String text) {
		renderText(text, Color.BLACK, null, null);
	}

	public void drawTextWithFont(String text, Typeface typeface) {
		renderText(text, Color.BLACK, null, typeface);
	}

	public void drawColoredText(String text, int color, Typeface typeface) {
		renderText(text, color, null, typeface);
	}

	/**
	 * Draws the text centred on a copy of the given bitmap, which is left unchanged.
	 */
	public void drawColoredTextOnBitmap(String text, int color, Bitmap background, Typeface typeface) {
		renderText(text, color, background, typeface);
	}

	/**
	 * Without a background the new bitmap is just large enough for the text. With one, the text is
	 * made smaller when it would be wider than the background.
	 */
	private void renderText(String text, int color, Bitmap background, Typeface typeface) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, getResources()
				.getDisplayMetrics()));
		if (typeface != null) {
			paint.setTypeface(typeface);
		}
		float textWidth = paint.measureText(text);
		if (background != null && textWidth > background.getWidth()) {
			paint.setTextSize(paint.getTextSize() * background.getWidth() / textWidth);
			textWidth = paint.measureText(text);
		}
		Paint.FontMetrics metrics = paint.getFontMetrics();
		float textHeight = metrics.descent - metrics.ascent;

		Bitmap result;
		if (background != null) {
			result = background.copy(Bitmap.Config.ARGB_8888, true);
		} else {
			result = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(textWidth)), Math.max(1, (int) Math.ceil(textHeight)),
					Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(result);
		float x = (result.getWidth() - textWidth) / 2;
		float y = (result.getHeight() - textHeight) / 2 - metrics.ascent;
		canvas.drawText(text, x, y, paint);
		setImageBitmap(result);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (bitmap != null && !placed) {
			placeImage();
			applyMatrix();
		}
	}

	/**
	 * Centres the bitmap in the view, shrunk to fit when it is larger. Waits for the view's size.
	 */
	private void placeImage() {
		int width = getWidth();
		int height = getHeight();
		if (bitmap == null || width == 0 || height == 0) {
			return;
		}
		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();
		float scale = Math.min(1f, Math.min((float) width / bw, (float) height / bh));
		matrix.setScale(scale, scale);
		matrix.postTranslate((width - bw * scale) / 2, (height - bh * scale) / 2);
		placed = true;
	}

	private void applyMatrix() {
		setImageMatrix(matrix);
		float[] values = new float[9];
		matrix.getValues(values);
		attribute.setEleX(values[Matrix.MTRANS_X]);
		attribute.setEleY(values[Matrix.MTRANS_Y]);
		invalidate();
	}

	/** Maps the bitmap's corners, clockwise from top-left, into view coordinates. */
	private void mapCorners() {
		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();
		corners[0] = 0;
		corners[1] = 0;
		corners[2] = bw;
		corners[3] = 0;
		corners[4] = bw;
		corners[5] = bh;
		corners[6] = 0;
		corners[7] = bh;
		matrix.mapPoints(corners);
	}

	private boolean isControlShown() {
		return controlVisible && controlDrawable != null && (rotatable || scalable);
	}

	private boolean isDeleteShown() {
		return deleteVisible && deleteDrawable != null && deletable;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap == null) {
			return;
		}
		mapCorners();
		if (frameVisible) {
			for (int i = 0; i < 4; i++) {
				int next = (i + 1) % 4;
				canvas.drawLine(corners[i * 2], corners[i * 2 + 1], corners[next * 2], corners[next * 2 + 1], framePaint);
			}
		}
		if (isDeleteShown()) {
			drawHandle(canvas, deleteDrawable, corners[0], corners[1]);
		}
		if (isControlShown()) {
			drawHandle(canvas, controlDrawable, corners[4], corners[5]);
		}
	}

	private void drawHandle(Canvas canvas, Drawable drawable, float x, float y) {
		int halfW = drawable.getIntrinsicWidth() / 2;
		int halfH = drawable.getIntrinsicHeight() / 2;
		drawable.setBounds((int) x - halfW, (int) y - halfH, (int) x + halfW, (int) y + halfH);
		drawable.draw(canvas);
	}

	private boolean isOnHandle(Drawable drawable, float hx, float hy, float x, float y) {
		return Math.abs(x - hx) <= drawable.getIntrinsicWidth() / 2 && Math.abs(y - hy) <= drawable.getIntrinsicHeight() / 2;
	}

	private boolean isOnPicture(float x, float y) {
		Matrix inverse = new Matrix();
		if (!matrix.invert(inverse)) {
			return false;
		}
		float[] point = new float[] { x, y };
		inverse.mapPoints(point);
		return point[0] >= 0 && point[0] <= bitmap.getWidth() && point[1] >= 0 && point[1] <= bitmap.getHeight();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (bitmap == null) {
				return false;
			}
			mapCorners();
			if (isDeleteShown() && isOnHandle(deleteDrawable, corners[0], corners[1], x, y)) {
				mode = MODE_DELETE;
			} else if (isControlShown() && isOnHandle(controlDrawable, corners[4], corners[5], x, y)) {
				mode = MODE_CONTROL;
			} else if (isOnPicture(x, y)) {
				mode = MODE_DRAG;
				moved = false;
				if (listener != null) {
					listener.bringElementToFront(priority);
				}
			} else {
				return false;
			}
			downX = x;
			downY = y;
			lastX = x;
			lastY = y;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mode == MODE_DRAG) {
				if (!moved && Math.hypot(x - downX, y - downY) > touchSlop) {
					moved = true;
				}
				if (moved && editable) {
					matrix.postTranslate(x - lastX, y - lastY);
					applyMatrix();
				}
				if (moved) {
					lastX = x;
					lastY = y;
				}
			} else if (mode == MODE_CONTROL) {
				turnAndScale(x, y);
				lastX = x;
				lastY = y;
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (mode == MODE_DRAG && !moved) {
				if (listener != null) {
					listener.onImageClick();
				}
			} else if (mode == MODE_DELETE) {
				mapCorners();
				if (isOnHandle(deleteDrawable, corners[0], corners[1], x, y) && listener != null) {
					listener.removeElement(priority);
				}
			}
			mode = MODE_NONE;
			return true;
		case MotionEvent.ACTION_CANCEL:
			mode = MODE_NONE;
			return true;
		default:
			return mode != MODE_NONE;
		}
	}

	/**
	 * Turns and scales about the picture's centre by how the finger moved relative to it since the
	 * last event.
	 */
	private void turnAndScale(float x, float y) {
		float[] center = new float[] { bitmap.getWidth() / 2f, bitmap.getHeight() / 2f };
		matrix.mapPoints(center);
		float oldDx = lastX - center[0];
		float oldDy = lastY - center[1];
		float newDx = x - center[0];
		float newDy = y - center[1];
		if (scalable) {
			double oldLength = Math.hypot(oldDx, oldDy);
			if (oldLength > 0) {
				float scale = (float) (Math.hypot(newDx, newDy) / oldLength);
				matrix.postScale(scale, scale, center[0], center[1]);
			}
		}
		if (rotatable) {
			float degrees = (float) Math.toDegrees(Math.atan2(newDy, newDx) - Math.atan2(oldDy, oldDx));
			matrix.postRotate(degrees, center[0], center[1]);
		}
		applyMatrix();
	}
}
