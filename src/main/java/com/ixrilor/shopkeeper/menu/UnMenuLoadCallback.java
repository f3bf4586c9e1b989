/*
 * Answers the request for dishes that can be added, refilling unMenuList and its views through
 * ListLoad.
 */
package com.ixrilor.shopkeeper.menu;

import com.ixrilor.shopkeeper.module.UnMenuInfo;
import com.ixrilor.shopkeeper.net.ApiRequest;

import java.util.List;

/**
 * The dishes not yet in the category; a new list starts with none picked.
 */
class UnMenuLoadCallback implements ApiRequest.Listener<List<UnMenuInfo>> {

    private final AddMenuActivity activity;

    UnMenuLoadCallback(AddMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<UnMenuInfo> result) {
        // Cleared before the rows change so ids picked from the old list are not sent with the new
        // one.
        activity.selectedIds.clear();
        ListLoad.loaded(activity.unMenuList, result, activity.adapter, activity.topRefreshLayout,
                activity.bottomRefreshLayout, activity.progressBar, activity.retryButton);
    }

    @Override
    public void onFailure(String message) {
        // A failure keeps both the old rows and the ids picked from them.
        ListLoad.failed(activity.unMenuList, message, activity.topRefreshLayout, activity.bottomRefreshLayout,
                activity.progressBar, activity.retryButton);
    }
}
