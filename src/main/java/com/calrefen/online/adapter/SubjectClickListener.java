/*
 * Handles a tap on a guide subject row: it reports the hit through the activity, adds one to the
 * subject's hit count and writes it into the row's holder so the shown count changes without a
 * rebind, then opens the subject. A count of 9 shows 10 straight away.
 */
package com.calrefen.online.adapter;

import android.view.View;

import com.ixtelin.client.model.pojo.GuideSubject;
import com.calrefen.online.R;

class SubjectClickListener implements View.OnClickListener {
	final GuideSubjectAdapter adapter;
    private final GuideSubject subject;
    private final GuideSubjectAdapter.ViewHolder holder;

    SubjectClickListener(GuideSubjectAdapter adapter , GuideSubject  subject, GuideSubjectAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.subject = subject;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (subject != null) {
            adapter.activity.requestSubjectHit(subject.getId());
            subject.setHits(subject.getHits() + 1);
            holder.hitCount.setText(String.format(adapter.activity.getResources().getString(
                    R.string.subject_hit_count), subject.getHits()));
            adapter.openSubject(subject);
        }
    }
}
