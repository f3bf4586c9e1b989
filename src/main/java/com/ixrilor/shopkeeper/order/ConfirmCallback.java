/*
 * Answers the request to accept an order; both outcomes dismiss the AlertUtil dialog first.
 */
package com.ixrilor.shopkeeper.order;

import com.ixrilor.shopkeeper.module.OrderDetailModule;
import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.util.AlertUtil;
import com.ixrilor.shopkeeper.util.ToastUtil;

/**
 * The order was accepted: its detail loads again with the new status.
 */
class ConfirmCallback implements ApiRequest.Listener<OrderDetailModule> {

    private final OrderDetailActivity activity;

    ConfirmCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderDetailModule result) {
        AlertUtil.dismiss();
        // The detail is loaded again instead of showing the returned result.
        activity.loadOrderDetail();
    }

    @Override
    public void onFailure(String message) {
        AlertUtil.dismiss();
        // On failure the order's detail stays as it was.
        ToastUtil.show(activity, message);
    }
}
