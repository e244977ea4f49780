package com.calrefen.online.adapter;

import com.calrefen.online.util.DialogUtils;

/**
 * Confirm callback that hands the position captured at bind to requestDeleteWork.
 */
class DeleteWorksCallback implements DialogUtils.OnConfirmListener {
    final MyWorksAdapter adapter;
    private final int position;

    DeleteWorksCallback(MyWorksAdapter owner, int i) {
        adapter = owner;
        position = i;
    }

    @Override
    public void onConfirm() {
        adapter.activity.requestDeleteWork(position);
    }
}
