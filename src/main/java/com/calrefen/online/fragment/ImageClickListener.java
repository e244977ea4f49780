/*
 * Opens the ad at the tapped index of GuideListFragment.activities. It branches on the bean's ad
 * type exactly as SliderClickListener.adIntent does, but builds the intent inline.
 */
package com.calrefen.online.fragment;

import android.content.Intent;

import com.ixtelin.client.model.pojo.ActivityBean;
import com.calrefen.online.ProjectGoods;
import com.calrefen.online.WebviewActivity;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.widget.SlideShowView;

class ImageClickListener implements SlideShowView.ItemClickListener {
    final GuideListFragment fragment;

    ImageClickListener(GuideListFragment guidelistfragment) {
        fragment = guidelistfragment;
    }

    @Override
    public void onItemSelected(int i) {
        // The index is used directly in activities, so it must come from the same list that was
        // passed to the slideshow.
        ActivityBean activitybean = fragment.activities.get(i);
        Logger2.debug((new StringBuilder()).append("onImageClick index = ").append(i).append(" bean ").append(
                activitybean).toString());
        Intent intent = new Intent();
        // Ad type 2 opens ProjectGoods with the subject id. Every other type opens WebviewActivity
        // with the whole bean and webview_type 1.
        if (activitybean.getAdType() == 2) {
            intent.setClass(fragment.mainActivity, ProjectGoods.class);
            intent.putExtra("id", activitybean.getSubjectId());
        } else {
            intent.setClass(fragment.mainActivity, WebviewActivity.class);
            intent.putExtra("content", activitybean);
            intent.putExtra("webview_type", 1);
        }
        fragment.startActivity(intent);
    }
}
