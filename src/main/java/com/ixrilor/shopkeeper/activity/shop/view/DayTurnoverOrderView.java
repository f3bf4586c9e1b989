/*
 * Callback contract delivering a list of DayTurnoverOrder records to the implementing screen after
 * they are fetched successfully.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.activity.shop.model.DayTurnoverOrder;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

/**
 * 每日账单界面视图接口
 */

public interface DayTurnoverOrderView extends BaseView {

    void getDayTurnoverOrderSuccess(List<DayTurnoverOrder> dayTurnoverOrders);

}
