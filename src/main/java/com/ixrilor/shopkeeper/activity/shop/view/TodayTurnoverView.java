/*
 * Screen callback that receives a whole TodayTurnover object, totals and orders together, on
 * success.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.activity.shop.model.TodayTurnover;
import com.ixrilor.shopkeeper.base.BaseView;

/**
 * APP首页界面视图接口
 */

public interface TodayTurnoverView extends BaseView {

    void getTodayTurnoverSuccess(TodayTurnover todayTurnover);

}
