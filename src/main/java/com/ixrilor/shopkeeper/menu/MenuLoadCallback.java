/*
 * Answers the request for a category's dishes, refilling menuList and its views through ListLoad
 * on both success and failure.
 */
package com.ixrilor.shopkeeper.menu;

import com.ixrilor.shopkeeper.module.MenuInfo;
import com.ixrilor.shopkeeper.net.ApiRequest;

import java.util.List;

class MenuLoadCallback implements ApiRequest.Listener<List<MenuInfo>> {

    private final MenuManageActivity activity;

    MenuLoadCallback(MenuManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MenuInfo> result) {
        // adapterWrapper is notified, the same object the status and stock callbacks notify after
        // their changes.
        ListLoad.loaded(activity.menuList, result, activity.adapterWrapper, activity.topRefreshLayout,
                activity.bottomRefreshLayout, activity.progressBar, activity.retryButton);
    }

    @Override
    public void onFailure(String message) {
        // A failure keeps the dishes already shown.
        ListLoad.failed(activity.menuList, message, activity.topRefreshLayout, activity.bottomRefreshLayout,
                activity.progressBar, activity.retryButton);
    }
}
