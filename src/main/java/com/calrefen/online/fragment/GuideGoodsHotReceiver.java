/*
 * Relays the visibility broadcast to GuideGoodsHotFragment: a position extra of 1 acts like the
 * fragment becoming visible, which loads only when no request is pending.
 */
package com.calrefen.online.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calrefen.online.util.Logger2;

class GuideGoodsHotReceiver extends BroadcastReceiver{
    final GuideGoodsHotFragment fragment;

    GuideGoodsHotReceiver(GuideGoodsHotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger2.debug("guide onReceive action = "+action);
        if(action.equals("ACTION_GUIDE_FRAGMENT_VISIBY")){
            // A missing extra defaults to 0, which this receiver ignores.
            int position = intent.getIntExtra("position", 0) ;
            if(position == 1){
                fragment.setUserVisibleHint(true);
            }
        }
    }
}
