/*
 * Re-runs a search for the text shown in the tapped history entry by passing that TextView's text
 * to SearchActivity.search.
 */
package com.calrefen.online;

import android.view.View;
import android.widget.TextView;

class SearchHistoryClickListener implements View.OnClickListener {
    final SearchActivity activity;
    private final TextView textView;

    SearchHistoryClickListener(SearchActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }


    @Override
    public void onClick(View v) {
        // The text is read at click time, not at construction.
        activity.search(textView.getText().toString());
    }
}
