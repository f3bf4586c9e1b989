/*
 * Extends BaseView with one callback that gives the view a list of OrderList entries.
 */
package com.ixrilor.shopkeeper.activity.order.view;

import com.ixrilor.shopkeeper.activity.order.model.OrderList;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

public interface OrderView extends BaseView {

    void getOrderListSuccess(List<OrderList> orderLists);
}
