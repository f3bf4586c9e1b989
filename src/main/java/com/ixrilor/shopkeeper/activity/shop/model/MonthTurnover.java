/*
 * Read-only holder of a month label and its money amount, both strings.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

public class MonthTurnover {
    private String month;
    private String money;

    public String getMonth() {
        return month;
    }

    public String getMoney() {
        return money;
    }
}
