/*
 * Listener for the pre-order request. On success it copies contact, delivery dates, freight and
 * total onto the activity, redraws, and enables submit. On failure it only closes the waiting
 * dialog and toasts.
 */
package com.ixrilor.shopkeeper.reserve;

import com.ixrilor.shopkeeper.module.PreOrderModule;
import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.util.AlertUtil;
import com.ixrilor.shopkeeper.util.ToastUtil;

/**
 * The priced order: contact, delivery dates, freight and total show, and it can be submitted.
 */
class PreOrderCallback implements ApiRequest.Listener<PreOrderModule> {

    private final ReserveConfirmActivity activity;

    PreOrderCallback(ReserveConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PreOrderModule result) {
        AlertUtil.dismiss();
        activity.address = result.getAddress();
        activity.linkman = result.getLinkman();
        activity.mobile = result.getMobile();
        // deliverDates is refilled in place, so a date wheel adapter built on this list object
        // sees the new dates without being rebuilt.
        activity.deliverDates.clear();
        activity.deliverDates.addAll(result.getDelivertime());
        activity.freightPrice = result.getDelivermoney();
        activity.totalPrice = result.getSummoney();
        // This runs after every field above is set, so the redraw reads the new values.
        ReserveConfirmActivity.showPreOrder(activity);
        // Submit is enabled only on success; a failure leaves it as it was.
        activity.submitButton.setEnabled(true);
    }

    @Override
    public void onFailure(String message) {
        AlertUtil.dismiss();
        ToastUtil.show(activity, message);
    }
}
