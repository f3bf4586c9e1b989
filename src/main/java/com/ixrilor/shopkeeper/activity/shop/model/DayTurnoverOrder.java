/*
 * Read-only holder for one order in a day's turnover: order number, position and money, all
 * strings.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

public class DayTurnoverOrder {
    private String ordernumber;
    private String position;
    private String money;

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getPosition() {
        return position;
    }

    public String getMoney() {
        return money;
    }
}
