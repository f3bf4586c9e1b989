/*
 * Declares callbacks, on top of BaseView, through which a view receives a loaded Order, an
 * OrderPay, and two results that carry no data.
 */
package com.ixrilor.shopkeeper.activity.order.view;

import com.ixrilor.shopkeeper.activity.dish.model.Order;
import com.ixrilor.shopkeeper.activity.dish.model.OrderPay;
import com.ixrilor.shopkeeper.base.BaseView;

public interface OrderDetailView extends BaseView {

    void getOrderDetailSuccess(Order order);

    void getOrderCancelSuccess();

    void getOrderPaySuccess(OrderPay orderPay);

    void getOrderSubmit();
}
