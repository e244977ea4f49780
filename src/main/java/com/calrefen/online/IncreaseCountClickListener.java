/*
 * Handles a plus button: it raises the number in a quantity field by one.
 */
package com.calrefen.online;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class IncreaseCountClickListener implements View.OnClickListener {
    final BaseInteractActivity owner;
    private final EditText countInput;
    IncreaseCountClickListener(BaseInteractActivity owner, EditText countInput) {
        this.owner = owner;
        this.countInput = countInput;
    }

    @Override
    public void onClick(View v) {
        String count = countInput.getText().toString();
        int i;
        // An empty or blank field counts as 0, so one tap yields 1. A field showing 3 becomes 4.
        if (!TextUtils.isEmpty(count) && (count.trim().length() > 0)) {
            i = Integer.parseInt(count);
        } else {
            i = 0;
        }
        countInput.setText(String.valueOf(i + 1));
    }
}
