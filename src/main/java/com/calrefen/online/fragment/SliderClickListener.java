/*
 * Opens the screen for a tapped slider ad, reading the ActivityBean that the slide carries in its
 * bundle. The static adIntent holds the rule that maps an ad to a target screen, and
 * HomeImageClickListener reuses it with its own context.
 */
package com.calrefen.online.fragment;

import android.content.Context;
import android.content.Intent;

import com.ixtelin.client.model.pojo.ActivityBean;
import com.calrefen.online.ProjectGoods;
import com.calrefen.online.WebviewActivity;
import com.calrefen.online.slideimage.BaseSlider;
import com.calrefen.online.util.Logger2;

class SliderClickListener implements BaseSlider.OnSliderClickListener {

    final GuideListFragment fragment;

    SliderClickListener(GuideListFragment guidelistfragment) {
        fragment = guidelistfragment;
    }

    @Override
    public void onSliderClick(BaseSlider baseslider) {
        // The bean is read from the slide's bundle under the key extra, not from the fragment's
        // list, so this does not depend on the index of activities.
        ActivityBean activitybean = (ActivityBean) baseslider.getBundle().get("extra");
        Logger2.debug((new StringBuilder()).append("mSliderClickListener bean ").append(activitybean).toString());
        fragment.startActivity(adIntent(fragment.mainActivity, activitybean));
    }

    /** The screen an ad opens; the home slideshow and the community banners follow it too. */
    static Intent adIntent(Context context, ActivityBean activitybean) {
        Intent intent = new Intent();
        // Ad type 2 leads to ProjectGoods with only the subject id as an extra. Every other type
        // leads to WebviewActivity with the whole bean under content and webview_type 1.
        if (activitybean.getAdType() == 2) {
            intent.setClass(context, ProjectGoods.class);
            intent.putExtra("id", activitybean.getSubjectId());
        } else {
            intent.setClass(context, WebviewActivity.class);
            intent.putExtra("content", activitybean);
            intent.putExtra("webview_type", 1);
        }
        return intent;
    }
}
