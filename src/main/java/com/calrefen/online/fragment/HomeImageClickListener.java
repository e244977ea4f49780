package com.calrefen.online.fragment;

import android.content.Intent;

import com.calrefen.online.WebviewActivity;
import com.calrefen.online.widget.SlideShowView;

class HomeImageClickListener implements SlideShowView.ItemClickListener {
    final HomeFragment fragment;

    HomeImageClickListener(HomeFragment homefragment) {
        fragment = homefragment;
    }

    @Override
    public void onItemSelected(int i) {
        Intent intent = new Intent(fragment.activity, WebviewActivity.class);
        // i indexes fragment.activities, the same list handed to the slideshow in
        // handleActivities. Slide positions therefore match list entries.
        intent.putExtra("content", ((fragment.activities)).get(i));
        intent.putExtra("webview_type", 1);
        fragment.startActivity(intent);
    }
}
