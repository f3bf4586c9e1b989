/*
 * Callbacks for a quick order screen: one delivers UserOrder lists, and two payload-free ones
 * report that a meal-out or print action succeeded.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.activity.shop.model.UserOrder;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

/**
 * 订单快捷操作界面视图接口
 */

public interface OrderQuickOperationView extends BaseView {

    void getUserOrderSuccess(List<UserOrder> userOrders);

    void mealOutSuccess();

    void orderPrintSuccess();

}
