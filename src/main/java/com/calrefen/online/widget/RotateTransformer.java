/*
 * A ViewPager page transformer that tilts each page around its vertical centre line. The tilt is
 * proportional to the page's distance from the centre. The page is also shifted sideways by the
 * horizontal distance its far corner moves under that tilt. The Matrix, Camera and point buffer
 * are reused by every call.
 */
package com.calrefen.online.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.view.View;

public class RotateTransformer implements ViewPager.PageTransformer  {

    private Matrix matrix = new Matrix();
    private Camera camera = new Camera();
    private float[] matrixPoints = new float[2];
	
	@Override
	public void transformPage(View view, float position) {
        // Position 0 is the centred page and gets 0 degrees. Position 1, one page to the right,
        // gets -30 degrees; position -1 gets +30 degrees.
        final float rot = -30f * position;
        final float offset = computeRotatedOffset(rot, view.getMeasuredWidth(), view.getMeasuredHeight());

       com.nineoldandroids.view.ViewHelper.setPivotX(view, view.getMeasuredWidth() / 2);
       com.nineoldandroids.view.ViewHelper.setPivotY(view, view.getMeasuredHeight() / 2);
       com.nineoldandroids.view.ViewHelper.setTranslationX(view, offset);
       com.nineoldandroids.view.ViewHelper.setRotationY(view, rot);
		
	}
	
/**
 * Rotates a width-by-height box by the absolute angle around the Y axis through its centre, using
 * Camera perspective. It then maps the bottom-right corner (width, height) and measures how far
 * that corner's x moved. The pre- and post-translations make the rotation pivot on the box's
 * centre instead of its top-left corner.
 */
protected float computeRotatedOffset(float angle, int width, int height) {
        
        matrix.reset();
        camera.save();
        camera.rotateY(Math.abs(angle));
        camera.getMatrix(matrix);
        camera.restore();
        
        matrix.preTranslate(-0.5f * width, -0.5f * height);
        matrix.postTranslate(0.5f * width, 0.5f * height);
        matrixPoints[0] = width;
        matrixPoints[1] = height;
        matrix.mapPoints(matrixPoints);
        
        // The distance moved is signed by the angle: positive angles give a positive offset, while
        // zero and negative angles give a negative one. At angle 0 the corner does not move, so
        // the offset is zero.
        return (angle > 0.0f ? 1.0f : -1.0f) * (width - matrixPoints[0]);
    }
}
