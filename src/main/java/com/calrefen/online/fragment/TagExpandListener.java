/*
 * Toggles the shared expanded state of the community tag chips, rotates both expand indicators and
 * resizes both chip groups together. Expanding lets the groups wrap their content, and collapsing
 * fixes them to the single-line height resource.
 */
package com.calrefen.online.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.calrefen.online.R;

class TagExpandListener implements View.OnClickListener {
    private final ViewGroup.LayoutParams layoutParams;
    private final TextView tagText;
    final CommunityFragment fragment;

    TagExpandListener(CommunityFragment fragment, ViewGroup.LayoutParams layoutParams, TextView tagText) {
        this.fragment = fragment;
        this.layoutParams = layoutParams;
        this.tagText = tagText;
    }

    @Override
    public void onClick(View v) {
        // tagsExpanded lives on the fragment, so a click on either row's indicator flips the same
        // state.
        fragment.tagsExpanded = !fragment.tagsExpanded;
        
        if (fragment.tagsExpanded) {
        	// rotate the expand indicator, then let the tag group wrap its content
        	Animation rotateAnim = AnimationUtils.loadAnimation(fragment.mainActivity, R.anim.rotate_anim);
        	// The LayoutParams captured for this row is changed in place and then applied to both
        	// groups, so both end with the same height.
        	layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        	
        	fragment.animateTagGroup(rotateAnim, fragment.flowExpandText, fragment.flowTagGroup, layoutParams);
        	fragment.animateTagGroup(rotateAnim, fragment.topExpandText, fragment.topTagGroup, layoutParams);
		} else {
			Animation rotateAnim = AnimationUtils.loadAnimation(fragment.mainActivity, R.anim.rotate_anim_down);
			layoutParams.height = fragment.getResources().getDimensionPixelSize(R.dimen.tags_group_single_line_height);
			fragment.animateTagGroup(rotateAnim, fragment.flowExpandText, fragment.flowTagGroup, layoutParams);
			fragment.animateTagGroup(rotateAnim, fragment.topExpandText, fragment.topTagGroup, layoutParams);
		}
        
        // The clicked indicator's tag follows the new state; the other row's indicator keeps its
        // old tag.
        tagText.setTag(fragment.tagsExpanded);
    }
}
