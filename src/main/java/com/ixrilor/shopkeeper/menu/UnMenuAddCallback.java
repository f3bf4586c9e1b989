/*
 * Answers the add request; both outcomes dismiss the AlertUtil dialog first.
 */
package com.ixrilor.shopkeeper.menu;

import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.util.AlertUtil;
import com.ixrilor.shopkeeper.util.ToastUtil;

/**
 * The picked dishes were added: back to the category, which loads them again.
 */
class UnMenuAddCallback implements ApiRequest.Listener<Object> {

    private final AddMenuActivity activity;

    UnMenuAddCallback(AddMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        AlertUtil.dismiss();
        // Closing leaves the category screen on top.
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        AlertUtil.dismiss();
        // On failure the screen stays open with its picks.
        ToastUtil.show(activity, message);
    }
}
