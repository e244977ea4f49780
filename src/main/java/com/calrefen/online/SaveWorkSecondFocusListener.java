/*
 * Frames SaveWorkActivity's description panel in red while the listened view has focus and in gray
 * otherwise, mirroring the work-name input's focus listener.
 */
package com.calrefen.online;

import android.view.View;

class SaveWorkSecondFocusListener implements View.OnFocusChangeListener {
    final SaveWorkActivity activity;

    SaveWorkSecondFocusListener(SaveWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.workDesPanel.setBackgroundResource(R.drawable
                    .white_round_corner_with_red_frame);
        } else {
            activity.workDesPanel.setBackgroundResource(R.drawable
                    .white_round_corner_with_gray_frame);
        }
    }
}
