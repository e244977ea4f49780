/*
 * Handles a minus button: it lowers the number in a quantity field by one, never going below 1.
 */
package com.calrefen.online;

import android.view.View;
import android.widget.EditText;

class DecreaseCountClickListener implements View.OnClickListener {
    final BaseInteractActivity owner;
    private final EditText countInput;
    DecreaseCountClickListener(BaseInteractActivity owner, EditText countInput) {
        this.owner = owner;
        this.countInput = countInput;
    }

    @Override
    public void onClick(View v) {
        int quantity = Integer.parseInt(countInput.getText().toString());
        // At 1 or less nothing changes. For example, 2 becomes 1, but 1 stays 1.
        if (quantity > 1) {
            --quantity;
            countInput.setText(String.valueOf(quantity));
        }
    }
}
