/*
 * Page transformer that turns each page about the Y axis by 30 degrees per unit of page offset,
 * pivoting on the page's top centre. It also shifts the page sideways by as much as that 3D turn
 * pulls its far edge inward. getRotationOffset measures that pull with one static Camera, Matrix
 * and point buffer that every call shares.
 */
package com.calrefen.online.slideimage;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;

public class RotateTransformer extends BaseTransformer {

    private static final Matrix matrix = new Matrix();
    private static final Camera camera = new Camera();
    private static final float[] pointBuffer = new float[2];

    @Override
    protected void transformPage(View view, float position) {
        // Pages left of centre turn positively and pages right of centre turn negatively; for
        // example, position -0.5 gives 15 degrees and position 0.5 gives -15.
        float rotation =  (position < 0 ? 30f : -30f) * Math.abs(position);
        com.nineoldandroids.view.ViewHelper.setTranslationX(view, getRotationOffset(rotation,  view.getWidth(), view.getHeight()));
        com.nineoldandroids.view.ViewHelper.setPivotX(view, view.getWidth() * 0.5f);
        com.nineoldandroids.view.ViewHelper.setPivotY(view, 0);
        com.nineoldandroids.view.ViewHelper.setRotationY(view, rotation);
    }

    protected static final float getRotationOffset(float angle, int width, int height) {
        // The shared static matrix still holds the previous call's transform, so it is cleared
        // first.
        matrix.reset();
        camera.save();
        camera.rotateY(Math.abs(angle));
        camera.getMatrix(matrix);
        camera.restore();

        matrix.preTranslate(-width * 0.5f, -height * 0.5f);
        matrix.postTranslate(width * 0.5f, height * 0.5f);
        pointBuffer[0] = width;
        pointBuffer[1] = height;
        matrix.mapPoints(pointBuffer);
        // The matrix turns the page about its centre, then the bottom-right corner is mapped
        // through it; width minus the mapped x, given the angle's sign, is the inward shift.
        return (angle > 0.0f ? 1.0f : -1.0f) * (width - pointBuffer[0]);
    }
}
