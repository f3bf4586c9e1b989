/*
 * Positive-button listener that replays a tap on the activity's action button, so confirming runs
 * the same code path as that button's own click handling.
 */
package com.ixrilor.shopkeeper.order;

import android.content.DialogInterface;

/**
 * Confirmed: the order's action (accept or deliver) goes ahead.
 */
class DialogConfirmListener implements DialogInterface.OnClickListener {

    private final OrderDetailActivity activity;

    DialogConfirmListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onClick(activity.actionButton);
    }
}
