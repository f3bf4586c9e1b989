/*
 * Answers a delete request; a failure only shows its message and leaves the list as it was.
 */
package com.ixrilor.shopkeeper.menu;

import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.util.ToastUtil;

/**
 * A deleted dish: the category's dishes load again.
 */
class MenuDeleteCallback implements ApiRequest.Listener<Object> {

    private final MenuManageActivity activity;

    MenuDeleteCallback(MenuManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The whole category reloads instead of dropping the row here.
        activity.loadMenus();
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.show(activity, message);
    }
}
