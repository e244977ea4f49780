package com.calrefen.online.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calrefen.online.util.Logger2;

/**
 * Applies like, comment and share counts from the broadcast only while currentTab is 1; at other
 * times broadcasts are dropped. A missing "position" extra reads as -1 and is ignored.
 */
class CommunityDataReceiver extends BroadcastReceiver {
    final CommunityFragment fragment;

    CommunityDataReceiver(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.debug("onReceive faxian activity.mCurrentTabIndex = "
                + fragment.mainActivity.currentTab);
        if (fragment.mainActivity.currentTab == 1) {
            String action = intent.getAction();
            Logger2.debug("onReceive faxian action = " + action);
            if (action.equals("ACTION_UPDATA_COMUNITY_DATA")) {
                String type = intent.getStringExtra("action_type");
                int pos = intent.getIntExtra("position", -1);
                Logger2.debug("onReceive faxian pos = " + pos);
                if (pos >= 0) {
                    fragment.updateGoodsAction(type, pos);
                }
            }
        }
    }
}
