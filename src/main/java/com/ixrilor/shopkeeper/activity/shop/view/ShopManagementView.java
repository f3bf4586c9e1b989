/*
 * Callback receiving two URL strings, mUrl and rUrl, after a successful load.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.base.BaseView;

/**
 * 门店管理界面视图接口
 */

public interface ShopManagementView extends BaseView {

    void getShopManagementSuccess(String mUrl,String rUrl);
}
