/*
 * Callback, on top of BaseView, for two results: the delivery details and the order confirmation
 * summary.
 */
package com.ixrilor.shopkeeper.activity.dish.view;

import com.ixrilor.shopkeeper.activity.dish.model.Distribution;
import com.ixrilor.shopkeeper.activity.dish.model.OrderConfirm;
import com.ixrilor.shopkeeper.base.BaseView;

public interface DistributionView extends BaseView {
    void getDistributionSuccess(Distribution distribution);

    void getOrderConfirmSuccess(OrderConfirm orderConfirm);
}
