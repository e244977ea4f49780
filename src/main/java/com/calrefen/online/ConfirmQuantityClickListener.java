/*
 * Handles the confirm button: it reads the quantity field and places an order for the bound goods
 * item with that count.
 */
package com.calrefen.online;

import android.view.View;
import android.widget.EditText;

import com.ixtelin.client.model.pojo.Goods;

class ConfirmQuantityClickListener implements View.OnClickListener {
    final BaseInteractActivity owner;
    private final EditText countInput;
    private final Goods goods;
    ConfirmQuantityClickListener(BaseInteractActivity owner, EditText countInput, Goods goods) {
        this.owner = owner;
        this.countInput = countInput;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // The text is parsed as a base-10 integer and passed unchanged as the order quantity.
        int quantity = Integer.parseInt(countInput.getText().toString());
        owner.placeOrder(goods, quantity);
    }
}
