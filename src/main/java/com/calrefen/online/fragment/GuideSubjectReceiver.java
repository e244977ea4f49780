/*
 * Applies two broadcasts to GuideSubjectFragment: a like update adds one praise to a loaded
 * subject and marks it liked, and a visibility broadcast with position 0 acts like the fragment
 * becoming visible.
 */
package com.calrefen.online.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calrefen.online.util.Logger2;

class GuideSubjectReceiver extends BroadcastReceiver{
    final GuideSubjectFragment fragment;

    GuideSubjectReceiver(GuideSubjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger2.debug("guide onReceive action = "+action);
        if(action.equals("ACTION_UPDATA_GUID_DATA")){
            int pos = intent.getIntExtra("position", -1);
            Logger2.debug("guide onReceive pos = "+pos);
            // The default of -1 and the size check drop positions outside the loaded list; with 10
            // subjects loaded, position 12 changes nothing.
            if(pos>=0 && fragment.subjects != null && fragment.subjects.size()>pos){
                fragment.subjects.get(pos).setPraises(fragment.subjects.get(pos).getPraises()+1);
                fragment.subjects.get(pos).setUp(true);
                fragment.adapter.setSubjects(fragment.subjects);
            }
        }else if(action.equals("ACTION_GUIDE_FRAGMENT_VISIBY")){
            int position = intent.getIntExtra("position", 0) ;
            if(position == 0){
                fragment.setUserVisibleHint(true);
            }
        }
    }
}
