/*
 * Payment callback with two overloads; the compiler picks one by argument type, OrderPay or
 * PayInfo.
 */
package com.ixrilor.shopkeeper.activity.dish.view;

import com.ixrilor.shopkeeper.activity.dish.model.OrderPay;
import com.ixrilor.shopkeeper.activity.dish.model.PayInfo;
import com.ixrilor.shopkeeper.base.BaseView;

public interface OrderPayView extends BaseView {
    void getOrderPaySuccess(OrderPay orderPay);

    void getOrderPaySuccess(PayInfo payInfo);
}
