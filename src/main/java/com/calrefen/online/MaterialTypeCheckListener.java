/*
 * When the user picks another material type in the radio group, this resets paging on
 * PuzzleMaterialActivity and requests the first batch for that type.
 */
package com.calrefen.online;

import android.widget.RadioGroup;

import com.ixtelin.client.model.pojo.Page;

class MaterialTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final PuzzleMaterialActivity activity;

    MaterialTypeCheckListener(PuzzleMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked view id itself is stored as pageNumber and passed as the type argument
        // below.
        activity.pageNumber = checkedId;
        activity.loadedCount = 0;
        // The list is cleared before the request so that items of the previous type do not remain
        // in it.
        activity.materialList.clear();
        activity.requestMaterials(activity.styleFirstId, checkedId, new Page(activity.loadedCount, PuzzleMaterialActivity.PAGE_SIZE));
    }
}
