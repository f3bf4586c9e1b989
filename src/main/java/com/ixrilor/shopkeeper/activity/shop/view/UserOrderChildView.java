/*
 * Callback contract delivering a list of UserOrder records to the implementing screen once they
 * load.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.activity.shop.model.UserOrder;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

/**
 * 门店订单界面视图接口
 */

public interface UserOrderChildView extends BaseView {

    void getUserOrderSuccess(List<UserOrder> userOrders);

}
