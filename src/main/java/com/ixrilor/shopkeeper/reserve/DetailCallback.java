/*
 * Listener for one station-order detail request. On success it hides loading and retry, shows the
 * content, keeps the order number and draws the detail. On failure it shows refresh and toasts.
 */
package com.ixrilor.shopkeeper.reserve;

import android.view.View;

import com.ixrilor.shopkeeper.module.ReserveDetailModule;
import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.util.ToastUtil;

/**
 * The station order's detail fills the screen; a failure offers a refresh.
 */
class DetailCallback implements ApiRequest.Listener<ReserveDetailModule> {

    private final ReserveDetailActivity activity;

    DetailCallback(ReserveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReserveDetailModule result) {
        activity.progressBar.setVisibility(View.GONE);
        activity.refreshButton.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        // The order number is kept on the activity, apart from the module, for later use.
        activity.orderNumber = result.getOrdernumber();
        // showDetail is static and is given the activity explicitly.
        ReserveDetailActivity.showDetail(activity, result);
    }

    @Override
    public void onFailure(String message) {
        activity.progressBar.setVisibility(View.GONE);
        activity.refreshButton.setVisibility(View.VISIBLE);
        ToastUtil.show(activity, message);
    }
}
