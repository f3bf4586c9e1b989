/*
 * Text watcher on the search box that stores the trimmed keyword on the activity and either clears
 * the results or starts a search.
 */
package com.ixrilor.shopkeeper.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Searches as the keyword is typed; with no keyword the results are cleared.
 */
class SearchTextWatcher implements TextWatcher {

    private final SearchOrderActivity activity;

    SearchTextWatcher(SearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes a keyword of spaces only count as empty.
        activity.keyword = s.toString().trim();
        // With an empty keyword, no request is sent: the list, the adapter and the empty view are
        // reset here.
        if (activity.keyword.isEmpty()) {
            activity.orders.clear();
            activity.adapter.notifyDataSetChanged();
            activity.emptyView.setVisibility(View.GONE);
            return;
        }
        // The spinner is shown before search() is called; SearchCallback hides it on either
        // outcome.
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.search();
    }
}
