/*
 * Switches the community goods filter to the tapped tag chip and repaints the selection in both
 * chip rows.
 */
package com.calrefen.online.fragment;

import android.view.View;
import android.widget.TextView;

import com.ixtelin.client.model.pojo.Tag;

class TagSelectListener implements View.OnClickListener {
    final CommunityFragment fragment;
    private final TextView tagText;
    private final Tag tag;

    TagSelectListener(CommunityFragment fragment, TextView tagText, Tag tag) {
        this.fragment = fragment;
        this.tagText = tagText;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
    
         fragment.clickedTagIndex = (Integer) tagText.getTag();
         // Tapping the chip that is already active does nothing. Otherwise goods is dropped and
         // page 0 is requested, and highlighting runs before activeTagIndex moves, since it
         // repaints the old active chip.
         if (fragment.activeTagIndex != fragment.clickedTagIndex) {
        	 fragment.tagId = tag.getId();           
        	 fragment.goods = null;            
        	 fragment.pageIndex = 0;
        	 fragment.loadGoods(true);
        	 fragment.highlightSelectedTag(fragment.flowTagGroup);
        	 fragment.highlightSelectedTag(fragment.topTagGroup);
        	 fragment.activeTagIndex = fragment.clickedTagIndex;
         }
    }
}
