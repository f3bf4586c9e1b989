/*
 * Listener for a payment-info request on an unpaid order. On success it stores the info and opens
 * the pay screen with it; on failure it toasts.
 */
package com.ixrilor.shopkeeper.reserve;

import android.content.Intent;

import com.ixrilor.shopkeeper.module.PayInfo;
import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.util.AlertUtil;
import com.ixrilor.shopkeeper.util.ToastUtil;

/**
 * What the unpaid order costs: on to the pay screen.
 */
class PayCallback implements ApiRequest.Listener<PayInfo> {

    private final ReserveDetailActivity activity;

    PayCallback(ReserveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PayInfo result) {
        // The waiting dialog is closed first on both paths.
        AlertUtil.dismiss();
        activity.payInfo = result;
        // Unlike SubmitOrderCallback, this leaves the detail screen open under the pay screen.
        activity.startActivity(new Intent(activity, ReservePayActivity.class).putExtra("payInfo", result));
    }

    @Override
    public void onFailure(String message) {
        AlertUtil.dismiss();
        ToastUtil.show(activity, message);
    }
}
