/*
 * Clears the search history when tapped: it removes the history section from
 * SearchActivity.sections, wipes the history from the local database and redraws the sections.
 */
package com.calrefen.online;

import android.view.View;

import com.calrefen.online.data.local.DatabaseHelper;

class ClearSearchHistoryListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearSearchHistoryListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If there is no history section, the click does nothing, and the database is not touched
        // either.
        if (activity.sections.containsKey(activity.getString(R.string.history_search))) {
            activity.sections.remove(activity.getString(R.string.history_search));
            DatabaseHelper.getInstance(activity).clearHistory();
            activity.renderSections();
        }
    }
}
