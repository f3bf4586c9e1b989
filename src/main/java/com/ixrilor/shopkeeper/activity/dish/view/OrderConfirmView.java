/*
 * Callback, on top of BaseView, that receives the OrderPay result of confirming an order.
 */
package com.ixrilor.shopkeeper.activity.dish.view;

import com.ixrilor.shopkeeper.activity.dish.model.OrderPay;
import com.ixrilor.shopkeeper.base.BaseView;

public interface OrderConfirmView extends BaseView {
    void getOrderConfirmSuccess(OrderPay orderPay);
}
