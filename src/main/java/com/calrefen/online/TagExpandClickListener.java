/*
 * Toggles SaveWorkActivity's tag area between expanded and collapsed on each click, using
 * activity.saveRequested as the state flag. Expanding rotates the label with rotate_anim and lets
 * the group wrap its content. Collapsing plays rotate_anim_down and fixes the height to the
 * single-line dimension.
 */
package com.calrefen.online;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.calrefen.online.widget.AddContactsViewGroup;

class TagExpandClickListener implements View.OnClickListener {
    final SaveWorkActivity activity;
    private final TextView label;
    /**
     * The params object of contactsGroup; its height is changed in place on each click.
     */
    private final ViewGroup.LayoutParams layoutParams;
    private final AddContactsViewGroup contactsGroup;

    TagExpandClickListener(SaveWorkActivity activity, TextView label, ViewGroup.LayoutParams layoutParams,
                           AddContactsViewGroup contactsGroup) {
        this.activity = activity;
        this.label = label;
        this.layoutParams = layoutParams;
        this.contactsGroup = contactsGroup;
    }


    @Override
    public void onClick(View v) {
        // The flag is flipped first, so the branch below acts on the new state: going from false
        // to true expands.
        activity.saveRequested = !activity.saveRequested;
        if (activity.saveRequested) {
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.rotate_anim);
            label.startAnimation(anim);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Setting the params again is what makes the group lay itself out with the new height.
            contactsGroup.setLayoutParams(layoutParams);
        } else {
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.rotate_anim_down);
            label.startAnimation(anim);
            layoutParams.height = activity.getResources().getDimensionPixelSize(R
                    .dimen.tags_group_single_line_height);
            contactsGroup.setLayoutParams(layoutParams);
        }
    }
}
