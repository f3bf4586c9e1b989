/*
 * Read-only holder of one line's name, amount and money, all strings.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

public class RefundMenuDetail {
    private String name;
    private String amount;
    private String money;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getMoney() {
        return money;
    }
}
