/*
 * Gives SaveWorkActivity's work-name input a red rounded frame while it has focus and a gray one
 * when it loses focus, so the active field stands out.
 */
package com.calrefen.online;

import android.view.View;

class SaveWorkFirstFocusListener implements View.OnFocusChangeListener {
    final SaveWorkActivity activity;

    SaveWorkFirstFocusListener(SaveWorkActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.workNameInput.setBackgroundResource(R.drawable
                    .white_round_corner_with_red_frame);
        } else {
            activity.workNameInput.setBackgroundResource(R.drawable
                    .white_round_corner_with_gray_frame);
        }
    }
}
