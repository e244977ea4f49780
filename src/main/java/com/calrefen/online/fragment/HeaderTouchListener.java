/*
 * Lets a view be dragged by the finger while keeping it inside the screen bounds taken from the
 * fragment's screenSize. DOWN records the start point, MOVE shifts the view by the change since
 * the last event and clamps it, and UP reports whether the gesture was a drag. The last and down
 * coordinates are shared between these calls, so events must arrive in the order DOWN, MOVE, UP.
 */
package com.calrefen.online.fragment;

import android.view.MotionEvent;
import android.view.View;

class HeaderTouchListener implements View.OnTouchListener {

    float lastX;
    float lastY;
    private int offsetX;
    private int offsetY;

    private float downX;
    private float downY;
    final GuideListFragment fragment;

    HeaderTouchListener(GuideListFragment guidelistfragment) {
        fragment = guidelistfragment;
        lastX = 0.0F;
        lastY = 0.0F;
        offsetX = 0;
        offsetY = 0;
        downX = 0.0F;
        downY = 0.0F;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        boolean moved = false;
        switch (motionevent.getAction()) {
        case 0: // ACTION_DOWN
            lastX = motionevent.getRawX();
            lastY = motionevent.getRawY();
            downX = lastX;
            downY = lastY;
            break;

        case 1: // ACTION_UP: consume the event only if the view was dragged
            // Differences are cut to int, so moving less than one pixel on both axes counts as a
            // tap; the method then returns false so normal click handling can run.
            if ((int) (motionevent.getRawX() - downX) == 0 && (int) (motionevent.getRawY() - downY) == 0) {
                break;
            }
            moved = true;
            break;

        case 2: // ACTION_MOVE: follow the finger, kept inside the screen
            // The offset is measured from the previous event, not from the DOWN point, so each
            // MOVE shifts the view by only the latest step.
            offsetX = (int) (motionevent.getRawX() - lastX);
            offsetY = (int) (motionevent.getRawY() - lastY);
            int left = view.getLeft() + offsetX;
            int bottom = offsetY + view.getBottom();
            int right = offsetX + view.getRight();
            int top = view.getTop() + offsetY;
            // Each edge is clamped while the size is kept. For example, with a screen width of
            // 1080, a view width of 200 and a right edge of 1100, right becomes 1080 and left
            // becomes 880.
            if (left < 0) {
                right = view.getWidth() + 0;
                left = 0;
            }
            if (top < 0) {
                bottom = view.getHeight() + 0;
                top = 0;
            }
            if (right > fragment.screenSize.getScreenWidth()) {
                right = fragment.screenSize.getScreenWidth();
                left = right - view.getWidth();
            }
            if (bottom > fragment.screenSize.getScreenHeight()) {
                bottom = fragment.screenSize.getScreenHeight();
                top = bottom - view.getHeight();
            }
            view.layout(left, top, right, bottom);
            // The reference point is updated only after the view has moved, so the next MOVE
            // measures from where the finger is now.
            lastX = motionevent.getRawX();
            lastY = motionevent.getRawY();
            view.postInvalidate();
            break;

        default:
            break;
        }

        // Returns true only for an UP after a real drag; DOWN and MOVE return false.
        return moved;
    }
}
