/*
 * Listener for one order-detail request. On success it keeps the module on the activity, swaps the
 * spinner and retry button for the detail layout and print button, and then has the activity draw
 * it. On failure it brings back the retry button and toasts the server's message.
 */
package com.ixrilor.shopkeeper.order;

import android.view.View;

import com.ixrilor.shopkeeper.module.OrderDetailModule;
import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.util.ToastUtil;

/**
 * The order's detail fills the screen and its receipt can be printed; a failure offers a retry.
 */
class DetailCallback implements ApiRequest.Listener<OrderDetailModule> {

    private final OrderDetailActivity activity;

    DetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderDetailModule result) {
        // The result is stored before showDetail runs, so the activity's field and the drawn
        // screen hold the same module.
        activity.orderDetail = result;
        activity.progressBar.setVisibility(View.GONE);
        activity.refreshButton.setVisibility(View.GONE);
        activity.infoLayout.setVisibility(View.VISIBLE);
        activity.printButton.setVisibility(View.VISIBLE);
        activity.showDetail(result);
    }

    @Override
    public void onFailure(String message) {
        // On failure the info layout and print button keep whatever visibility they already had.
        activity.progressBar.setVisibility(View.GONE);
        activity.refreshButton.setVisibility(View.VISIBLE);
        ToastUtil.show(activity, message);
    }
}
