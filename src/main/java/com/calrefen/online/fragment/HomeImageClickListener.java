/*
 * Opens the tapped home slide's ad, taking the bean at that index from HomeFragment.activities and
 * building the screen with SliderClickListener.adIntent.
 */
package com.calrefen.online.fragment;

import com.calrefen.online.widget.SlideShowView;

class HomeImageClickListener implements SlideShowView.ItemClickListener {
    final HomeFragment fragment;

    HomeImageClickListener(HomeFragment homefragment) {
        fragment = homefragment;
    }

    @Override
    public void onItemSelected(int i) {
        fragment.startActivity(SliderClickListener.adIntent(fragment.activity, fragment.activities.get(i)));
    }
}
