package com.calrefen.online.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Doodle canvas. Each finger stroke is drawn with a copy of the paint set at the moment the stroke
 * starts onto a transparent bitmap the size of the view. Brush strokes show on top of that bitmap
 * while the finger moves and are written into it on release; eraser strokes (an eraser paint
 * clears what it covers) are written into the bitmap as they go. Strokes can be undone and redone;
 * a new stroke drops the strokes waiting to be redone.
 */
public class GraffitiView extends View {

	private Bitmap canvasBitmap;
	private Canvas bitmapCanvas;
	private final Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);

	/** The caller's paint; it may change it in place between strokes. */
	private Paint paint;
	private boolean eraser = false;

	private Path path;
	private Paint strokePaint;
	private boolean strokeErases;
	private float lastX, lastY;

	private final List<Stroke> strokes = new ArrayList<Stroke>();
	private final List<Stroke> undoneStrokes = new ArrayList<Stroke>();

	public GraffitiView(Context context) {
		super(context);
	}

	public void setPaint(Paint paint) {
		this.paint = paint;
	}

	public void setEraser(boolean eraser) {
		this.eraser = eraser;
	}

	/**
	 * The drawing on a transparent background; null until the view has been laid out.
	 */
	public Bitmap getBitmap() {
		return canvasBitmap;
	}

	public void undo() {
		if (!strokes.isEmpty()) {
			undoneStrokes.add(strokes.remove(strokes.size() - 1));
			redraw();
		}
	}

	public void redo() {
		if (!undoneStrokes.isEmpty()) {
			strokes.add(undoneStrokes.remove(undoneStrokes.size() - 1));
			redraw();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w > 0 && h > 0) {
			canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			bitmapCanvas = new Canvas(canvasBitmap);
			redraw();
		}
	}

	/** Clears the bitmap and draws the kept strokes again, in order. */
	private void redraw() {
		if (canvasBitmap == null) {
			return;
		}
		canvasBitmap.eraseColor(Color.TRANSPARENT);
		for (Stroke stroke : strokes) {
			bitmapCanvas.drawPath(stroke.path, stroke.paint);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (canvasBitmap != null) {
			canvas.drawBitmap(canvasBitmap, 0, 0, bitmapPaint);
		}
		if (path != null && !strokeErases) {
			canvas.drawPath(path, strokePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (paint == null || bitmapCanvas == null) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			path = new Path();
			path.moveTo(x, y);
			strokePaint = new Paint(paint);
			strokeErases = eraser;
			undoneStrokes.clear();
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// Curves through the midpoints give a smooth line.
			path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
			lastX = x;
			lastY = y;
			if (strokeErases) {
				bitmapCanvas.drawPath(path, strokePaint);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			path.lineTo(x, y);
			bitmapCanvas.drawPath(path, strokePaint);
			strokes.add(new Stroke(path, strokePaint));
			path = null;
			break;
		default:
			break;
		}
		invalidate();
		return true;
	}

	private static class Stroke {
		final Path path;
		final Paint paint;

		Stroke(Path path, Paint paint) {
			this.path = path;
			this.paint = paint;
		}
	}
}
