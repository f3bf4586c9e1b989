/*
 * Listener for the order submission. On success it stores the payment info, opens the pay screen
 * and finishes the confirm screen; on failure it toasts.
 */
package com.ixrilor.shopkeeper.reserve;

import android.content.Intent;

import com.ixrilor.shopkeeper.module.PayInfo;
import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.util.AlertUtil;
import com.ixrilor.shopkeeper.util.ToastUtil;

/**
 * The order is saved: on to paying it.
 */
class SubmitOrderCallback implements ApiRequest.Listener<PayInfo> {

    private final ReserveConfirmActivity activity;

    SubmitOrderCallback(ReserveConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PayInfo result) {
        AlertUtil.dismiss();
        activity.payInfo = result;
        activity.startActivity(new Intent(activity, ReservePayActivity.class).putExtra("payInfo", result));
        // Finishing the activity means Back from the pay screen skips the confirm screen for the
        // order just saved.
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        AlertUtil.dismiss();
        ToastUtil.show(activity, message);
    }
}
