/*
 * Handles a pick in one goods-attribute list. It marks the tapped row in the adapter and records
 * that attribute's id in the owner's selectedAttrIds under this listener's key.
 */
package com.calrefen.online;

import android.view.View;
import android.widget.AdapterView;

import com.calrefen.online.adapter.GoodsAttrAdapter;

class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    final BaseInteractActivity owner;
    private final GoodsAttrAdapter adapter;
    private final String key;
    SpinnerItemClickListener(BaseInteractActivity owner, GoodsAttrAdapter adapter, String key) {
        this.owner = owner;
        this.adapter = adapter;
        this.key = key;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedPosition(position);
        // Because key is the map key, a later pick for the same attribute replaces the earlier
        // one.
        owner.selectedAttrIds.put(key, adapter.getAttrAt(position).getId());
    }
}
