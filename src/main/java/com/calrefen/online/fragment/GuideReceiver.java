/*
 * Receives ACTION_UPDATA_GUID_DATA for GuideListFragment. The integer extra position picks the
 * action: a missing or negative value reloads the user and the whole subject list with a loading
 * message. A valid index marks that one subject as voted and adds a praise without any request.
 */
package com.calrefen.online.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calrefen.online.util.Logger2;

class GuideReceiver extends BroadcastReceiver {

    final GuideListFragment fragment;

    GuideReceiver(GuideListFragment guidelistfragment) {
        fragment = guidelistfragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger2.debug("guide onReceive action = " + action);
        if (action.equals("ACTION_UPDATA_GUID_DATA")) {
            // -1 is the default when the extra is missing, so a broadcast without position takes
            // the full-reload branch.
            int pos = intent.getIntExtra("position", -1);
            Logger2.debug("guide onReceive pos = " + pos);
            if (pos < 0) {
                fragment.mainActivity.loadUser();
                fragment.loadGuideSubjects(true);
            } else if (fragment.guideSubjects != null && fragment.guideSubjects.size() > pos) {
                fragment.guideSubjects.get(pos).setPraises(fragment.guideSubjects.get(pos).getPraises() + 1);
                fragment.guideSubjects.get(pos).setUp(true);
                // The changed list is passed to the adapter again so the new count and voted state
                // appear on screen.
                fragment.guideAdapter.setSubjects(fragment.guideSubjects);
            }
        }
    }
}
