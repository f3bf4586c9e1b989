/*
 * Two success callbacks for shop settings: loading hands over a ShopConfiguration object, while
 * saving reports success with no data.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.activity.shop.model.ShopConfiguration;
import com.ixrilor.shopkeeper.base.BaseView;

/**
 * 门店配置操作界面视图接口
 */

public interface ShopConfigurationView extends BaseView {

    void getShopConfigurationSuccess(ShopConfiguration shopConfiguration);

    void saveShopConfigurationSuccess();

}
