/*
 * Opens SubjectList for one subject type; renderSubjectTypes creates one listener per entry in the
 * row, each holding its own SubjectType.
 */
package com.calrefen.online.fragment;

import android.content.Intent;
import android.view.View;

import com.ixtelin.client.model.pojo.SubjectType;
import com.calrefen.online.SubjectList;

class SubjectClickListener implements View.OnClickListener {

    final GuideListFragment fragment;
    private final SubjectType subjectType;

    SubjectClickListener(GuideListFragment guidelistfragment, SubjectType subjecttype) {
        fragment = guidelistfragment;
        subjectType = subjecttype;
    }

    @Override
    public void onClick(View v) {
        // The type travels as the subject_type extra, so the list screen gets the chosen type
        // without looking it up again.
        Intent intent = new Intent(fragment.mainActivity, SubjectList.class);
        intent.putExtra("subject_type", subjectType);
        fragment.startActivity(intent);
    }
}
