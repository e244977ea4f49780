/*
 * Hides the subject list's upImage view once the animation ends. It uses GONE, so the view also
 * stops taking up layout space.
 */
package com.calrefen.online;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewAnimatorListener extends AnimatorListenerAdapter {
    final SubjectList subjectList;

    HideViewAnimatorListener(SubjectList subjectList) {
        this.subjectList = subjectList;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        subjectList.upImage.setVisibility(View.GONE);
    }
}
