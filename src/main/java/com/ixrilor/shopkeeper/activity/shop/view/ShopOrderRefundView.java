/*
 * Screen callback with no data, called after a refund submission succeeds.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.base.BaseView;

/**
 * 门店申请退款界面视图接口
 */

public interface ShopOrderRefundView extends BaseView {

    void submitShopOrderRefundSuccess();

}
