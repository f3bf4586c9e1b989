/*
 * Groups two String money totals, income and refundmoney, with a list of TodayTurnoverOrder
 * entries; setters keep the references passed in and getters return them unchanged, so unset
 * fields read as null.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

import java.util.List;

/**
 * APP首页Json实体类
 */

public class TodayTurnover {

    private String income;
    private String refundmoney;
    private List<TodayTurnoverOrder> orders;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getRefundmoney() {
        return refundmoney;
    }

    public void setRefundmoney(String refundmoney) {
        this.refundmoney = refundmoney;
    }

    public List<TodayTurnoverOrder> getOrders() {
        return orders;
    }

    public void setOrders(List<TodayTurnoverOrder> orders) {
        this.orders = orders;
    }
}
