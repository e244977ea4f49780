package com.calrefen.online.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

/**
 * Brightness, contrast and saturation of a picture, each driven by a slider of 0 to 255 that
 * starts in the middle (127), where the picture is unchanged. Below the middle the picture gets
 * darker, flatter or greyer; above it, brighter, harder or more colourful (up to twice the
 * contrast and saturation, and +128 brightness).
 */
public class ImageAdjuster {

	private static final int MAX_VALUE = 255;
	private static final int MID_VALUE = 127;

	/** Styles of applyTo: the adjustment whose value changed last. */
	private static final int STYLE_SATURATION = 0;
	private static final int STYLE_BRIGHTNESS = 1;
	private static final int STYLE_CONTRAST = 2;

	private float brightness = 0f;
	private float contrast = 1f;
	private float saturation = 1f;

	private final ColorMatrix saturationMatrix = new ColorMatrix();
	private final ColorMatrix brightnessMatrix = new ColorMatrix();
	private final ColorMatrix contrastMatrix = new ColorMatrix();

	/**
	 * Sets the three sliders' range and puts them in the middle. Their listeners stay the caller's.
	 */
	public ImageAdjuster(Context context, SeekBar brightnessBar, SeekBar contrastBar, SeekBar saturationBar) {
		initBar(brightnessBar);
		initBar(contrastBar);
		initBar(saturationBar);
	}

	private void initBar(SeekBar bar) {
		bar.setMax(MAX_VALUE);
		bar.setProgress(MID_VALUE);
	}

	public void setBrightness(int progress) {
		brightness = progress - MID_VALUE;
	}

	public void setContrast(int progress) {
		contrast = (float) progress / MID_VALUE;
	}

	public void setSaturation(int progress) {
		saturation = (float) progress / MID_VALUE;
	}

	/**
	 * Rebuilds the colour matrix of the given style (0 saturation, 1 brightness, 2 contrast) from
	 * its current value and returns a new bitmap: the source with all three adjustments applied.
	 * The source is not changed.
	 */
	public Bitmap applyTo(Bitmap source, int style) {
		switch (style) {
		case STYLE_SATURATION:
			saturationMatrix.reset();
			saturationMatrix.setSaturation(saturation);
			break;
		case STYLE_BRIGHTNESS:
			brightnessMatrix.set(new float[] {
					1, 0, 0, 0, brightness,
					0, 1, 0, 0, brightness,
					0, 0, 1, 0, brightness,
					0, 0, 0, 1, 0 });
			break;
		case STYLE_CONTRAST:
			// Scales each colour about the middle grey 128.
			float offset = 128f * (1f - contrast);
			contrastMatrix.set(new float[] {
					contrast, 0, 0, 0, offset,
					0, contrast, 0, 0, offset,
					0, 0, contrast, 0, offset,
					0, 0, 0, 1, 0 });
			break;
		default:
			break;
		}

		ColorMatrix all = new ColorMatrix();
		all.postConcat(saturationMatrix);
		all.postConcat(brightnessMatrix);
		all.postConcat(contrastMatrix);

		Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColorFilter(new ColorMatrixColorFilter(all));
		canvas.drawBitmap(source, 0, 0, paint);
		return result;
	}
}
