package com.ixrilor.shopkeeper.order;

/**
 * The order went out for delivery: its detail loads again with the new status.
 */
class DeliverCallback extends ConfirmCallback {

    DeliverCallback(OrderDetailActivity activity) {
        super(activity);
    }
}
