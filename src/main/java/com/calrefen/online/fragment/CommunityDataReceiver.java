package com.calrefen.online.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calrefen.online.MainActivity;
import com.calrefen.online.MainActivity2;
import com.calrefen.online.util.Logger2;

/**
 * Applies like, comment and share counts from the broadcast only on the community tab; at other
 * times broadcasts are dropped. A missing "position" extra reads as -1 and is ignored.
 */
class CommunityDataReceiver extends BroadcastReceiver {
    final CommunityFragment fragment;

    CommunityDataReceiver(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The two hosts number their tabs differently; each has its own TAB_COMMUNITY.
        boolean inMain2 = fragment.mainActivity instanceof MainActivity2;
        int currentTab = inMain2 ? ((MainActivity2) fragment.mainActivity).currentTab : ((MainActivity) fragment.mainActivity).currentTab;
        Logger2.debug("onReceive faxian activity.mCurrentTabIndex = "
                + currentTab);
        if (currentTab == (inMain2 ? MainActivity2.TAB_COMMUNITY : 1)) {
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
