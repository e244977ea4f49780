/*
 * A Gallery that turns each fling into a single directional key press, so one fling moves by one
 * item whatever its speed. A rightward swipe sends DPAD_LEFT and moves to the previous item; any
 * other fling sends DPAD_RIGHT and moves to the next one.
 */
package com.calrefen.online.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class FlingGallery extends Gallery {

    public FlingGallery(Context context) {
        super(context);
    }

    public FlingGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FlingGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isRightward(MotionEvent event1, MotionEvent event2) {
        return event2.getX() > event1.getX();
    }

    /**
     * Both velocities are ignored. Returning true marks the fling as handled.
     */
    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        int keyCode;
        keyCode = isRightward(event1, event2) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
        onKeyDown(keyCode, null);
        return true;
    }
}
