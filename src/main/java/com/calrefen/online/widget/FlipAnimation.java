package com.calrefen.online.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 3D flip about a vertical axis through (centerX, centerY), pushed back in depth around mid-flip.
 */
public class FlipAnimation extends Animation {

	/**
	 * Compile-time switches: the rotation is about Y, and the depth push is applied.
	 */
	public static final boolean FLAG_HORIZONTAL = false;
	public static final boolean FLAG_FLIP_IN = true;
	public static final boolean FLAG_OVERLAP = false;
	
	public static final float DEPTH_RANGE = 310.0f;
	public static final long DEFAULT_DURATION = 800L;
	
	public interface UpdateListener {
		void onInterpolated(float process);
	}

	private final float centerX;

	private final float centerY;

	private final boolean reverse;

	private Camera camera;
	private UpdateListener listener;

	/**
	 * Creates a 3D flip animation around the Y axis.
	 * 
	 * @param centerX
	 *            the x center of the 3D rotation
	 * @param centerY
	 *            the y center of the 3D rotation
	 * @param reverse
	 *            true to rotate from 0 to 180 degrees, false to rotate from 360 to 180 degrees
	 */
	public FlipAnimation(final float centerX, final float centerY, final boolean reverse) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.reverse = reverse;

		setDuration(DEFAULT_DURATION);
	}

	@Override
	public void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The Camera is only created here, so applyTransformation needs initialize to have run
		// first.
		camera = new Camera();
	}

	public void setListener(final UpdateListener value) {
		listener = value;
	}

	/**
	 * Rotates around the Y axis and pushes the view back in depth towards the middle of the animation.
	 */
	@Override
	protected void applyTransformation(final float interpolatedTime, final Transformation transformation) {

		// The listener receives the raw interpolated time, before any angle math.
		if (listener != null) {
			listener.onInterpolated(interpolatedTime);
		}
		
		final float fromDegrees;
		final float toDegrees;
		
		if (reverse) {
			fromDegrees = 0.0f;
			toDegrees = 180.0f;
		} else {
			if (!reverse) {
				fromDegrees = 360.0f;
				toDegrees = 180.0f;
			} else {
				fromDegrees = 0.0f;
				toDegrees = 0.0f;
			}
		}

		float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
		final float centerX = this.centerX;
		final float centerY = this.centerY;

		// Past the midpoint, 180 is subtracted so the front face stays toward the viewer. With
		// reverse at t=0.75, 135 becomes -45; otherwise 225 becomes 45.
		if (interpolatedTime > 0.5f) {
			degrees -= 180.0f;
		}

		final Camera camera = this.camera;
		final Matrix matrix = transformation.getMatrix();

		camera.save();

		if (!FLAG_OVERLAP) {
			// Depth rises linearly from 0 to 155 at t=0.5 and falls back to 0 at t=1.
			final float depth = DEPTH_RANGE * (0.5f - Math.abs(interpolatedTime - 0.5f));
			camera.translate(0.0f, 0.0f, depth);
		}

		if (!FLAG_HORIZONTAL) {
			camera.rotateY(degrees);
		} else {
			camera.rotateX(degrees);
		}

		camera.getMatrix(matrix);

		camera.restore();

		// Shifting to the centre before the camera matrix and back after makes the rotation happen
		// about (centerX, centerY).
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
