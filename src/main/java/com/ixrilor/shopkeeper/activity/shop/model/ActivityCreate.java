/*
 * Plain mutable holder for three promotion values, all kept as Strings; each field has a getter
 * and setter pair, nothing checks format or range, and a field never set reads back as null.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

/**
 * 新建活动Json实体类
 */

public class ActivityCreate {
    // 满减满价
    private String fullprice;
    // 优惠金额
    private String reduceprice;
    // 折扣
    private String rebate;

    public String getFullprice() {
        return fullprice;
    }

    public void setFullprice(String fullprice) {
        this.fullprice = fullprice;
    }

    public String getReduceprice() {
        return reduceprice;
    }

    public void setReduceprice(String reduceprice) {
        this.reduceprice = reduceprice;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }
}
