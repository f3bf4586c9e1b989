/*
 * Callbacks for an order detail screen: one delivers the ShopOrderDetail, another signals a
 * meal-out action succeeded without data.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.activity.shop.model.ShopOrderDetail;
import com.ixrilor.shopkeeper.base.BaseView;

/**
 * 门店订单详情界面视图接口
 */

public interface ShopOrderDetailView extends BaseView {

    void getShopOrderDetailSuccess(ShopOrderDetail shopOrderDetail);

    void mealOutSuccess();

}
