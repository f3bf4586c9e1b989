/*
 * Extends BaseView with two callbacks: one delivers a list of OrderOut items, and the other
 * reports, without data, that a submission succeeded.
 */
package com.ixrilor.shopkeeper.activity.order.view;

import com.ixrilor.shopkeeper.activity.order.model.OrderOut;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

public interface OrderOutStockView extends BaseView {

    void getOrderOutProduct(List<OrderOut> orderOut);

    void submitOrderOutProductSuccess();
}
