/*
 * Callback delivering a list of MonthTurnover entries to the implementing screen after a
 * successful load.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.activity.shop.model.MonthTurnover;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

/**
 * 每月流水界面视图接口
 */

public interface MonthTurnoverView extends BaseView {

    void getMonthTurnoverSuccess(List<MonthTurnover> monthTurnovers);

}
