/*
 * Screen callback invoked with no data when creating a shop activity succeeds.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.base.BaseView;

/**
 * 新建活动界面视图接口
 */

public interface ActivityCreateView extends BaseView {

    void createShopActivitySuccess();

}
