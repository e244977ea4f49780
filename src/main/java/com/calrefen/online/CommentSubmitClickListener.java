/*
 * Handles the submit button of a comment box. Non-empty text is sent as a comment on the given
 * goods and row; an empty box shows a toast instead.
 */
package com.calrefen.online;

import android.view.View;
import android.widget.EditText;

import com.ixtelin.client.model.pojo.Goods;
import com.calrefen.online.util.ToastUtil;

class CommentSubmitClickListener implements View.OnClickListener {
    final BaseInteractActivity owner;
    private final EditText commentInput;
    private final int position;
    private final Goods goods;
    CommentSubmitClickListener(BaseInteractActivity owner, EditText commentInput, int position, Goods goods) {
        this.owner = owner;
        this.commentInput = commentInput;
        this.position = position;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        String comment = commentInput.getText().toString();
        // The owner's isEmptyString decides what counts as empty.
        if (!owner.isEmptyString(comment)) {
            owner.requestComment(position, goods, comment);
            // The box is cleared right after the request is issued, before any reply arrives.
            commentInput.setText("");
        } else {
            ToastUtil.show(owner, owner.getString(R.string.toast_comment_null));
        }
    }
}
