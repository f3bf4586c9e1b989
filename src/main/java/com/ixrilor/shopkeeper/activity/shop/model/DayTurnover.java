/*
 * Groups a day's two String money totals with a list of DayTurnoverDetail entries, storing and
 * returning every value exactly as passed.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

import java.util.List;

/**
 * 每日流水Json实体类
 */

public class DayTurnover {
    // 收入
    private String incomemoney;
    // 支出
    private String expendmoney;
    // 收支数据
    private List<DayTurnoverDetail> list;

    public String getIncomemoney() {
        return incomemoney;
    }

    public void setIncomemoney(String incomemoney) {
        this.incomemoney = incomemoney;
    }

    public String getExpendmoney() {
        return expendmoney;
    }

    public void setExpendmoney(String expendmoney) {
        this.expendmoney = expendmoney;
    }

    /**
     * Returns the stored list reference itself, so changes made through it also change this
     * object, and it is null until setList is called.
     */
    public List<DayTurnoverDetail> getList() {
        return list;
    }

    public void setList(List<DayTurnoverDetail> list) {
        this.list = list;
    }

}
