/*
 * Watches a quantity field and puts "1" back whenever the field is cleared, so the field is never
 * left empty.
 */
package com.calrefen.online;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class EmptyTextResetWatcher implements TextWatcher {
    final BaseInteractActivity owner;
    private final EditText countInput;
    EmptyTextResetWatcher(BaseInteractActivity owner, EditText countInput) {
        this.owner = owner;
        this.countInput = countInput;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if ((s == null) || (s.toString().length() <= 0)) {
            // setText fires this watcher again, but the new text is non-empty, so the second pass
            // does nothing.
            countInput.setText("1");
        }
    }
}
