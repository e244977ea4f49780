/*
 * Selects a tag on SaveWorkActivity when its view is tapped. It records the tag id, sets the tag
 * on the made work and re-highlights the tag group. It also remembers the index, so tapping the
 * same tag again does nothing.
 */
package com.calrefen.online;

import android.view.View;
import android.widget.TextView;

import com.ixtelin.client.model.pojo.Tag;

class TagSelectClickListener implements View.OnClickListener {
    final SaveWorkActivity activity;
    private final TextView tagView;
    private final Tag tag;

    TagSelectClickListener(SaveWorkActivity activity, TextView tagView, Tag tag) {
        this.activity = activity;
        this.tagView = tagView;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must hold an Integer index; anything else fails the cast.
        activity.currentTagIndex = (Integer) tagView.getTag();
        if (activity.lastTagIndex != activity.currentTagIndex) {
            activity.tagId = tag.getId();
            activity.madeWork.setWorkTag(tag);
            activity.highlightTag(activity.tagGroup);
            activity.lastTagIndex = activity.currentTagIndex;
        }
    }
}
