/*
 * Answers the category list request: a reply replaces the rows through ListLoad, and a failure
 * goes to ListLoad's retry handling, both on MenuClassActivity's own views.
 */
package com.ixrilor.shopkeeper.menu;

import com.ixrilor.shopkeeper.module.MenuClassInfo;
import com.ixrilor.shopkeeper.net.ApiRequest;

import java.util.List;

class MenuClassLoadCallback implements ApiRequest.Listener<List<MenuClassInfo>> {

    private final MenuClassActivity activity;

    MenuClassLoadCallback(MenuClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MenuClassInfo> result) {
        // menuClassList is emptied and refilled in place, so the adapter must keep that same list
        // object.
        ListLoad.loaded(activity.menuClassList, result, activity.adapter, activity.topRefreshLayout,
                activity.bottomRefreshLayout, activity.progressBar, activity.retryButton);
    }

    @Override
    public void onFailure(String message) {
        // Old rows stay on failure; the retry button shows only when there are none.
        ListLoad.failed(activity.menuClassList, message, activity.topRefreshLayout, activity.bottomRefreshLayout,
                activity.progressBar, activity.retryButton);
    }
}
