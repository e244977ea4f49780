package com.calrefen.online.adapter;

/**
 * Confirm callback that passes the position captured at bind to requestDeleteWork.
 */
class WorksDeleteCallback implements com.calrefen.online.util.DialogUtils.OnConfirmListener {
    final WorksAdapter adapter;
    private final int position;

    WorksDeleteCallback(WorksAdapter owner, int i) {
        adapter = owner;
        position = i;
    }

    @Override
    public void onConfirm() {
        adapter.activity.requestDeleteWork(position);
    }
}
