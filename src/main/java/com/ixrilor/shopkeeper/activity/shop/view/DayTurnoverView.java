/*
 * Screen callback that receives a single DayTurnover object, totals plus detail list, on success.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.activity.shop.model.DayTurnover;
import com.ixrilor.shopkeeper.base.BaseView;

/**
 * 每日流水界面视图接口
 */

public interface DayTurnoverView extends BaseView {

    void getDayTurnoverSuccess(DayTurnover dayTurnover);

}
