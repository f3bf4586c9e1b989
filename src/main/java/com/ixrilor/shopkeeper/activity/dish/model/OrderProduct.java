/*
 * Serializable so that it can travel inside OrderProductData lists within serialized orders.
 */
package com.ixrilor.shopkeeper.activity.dish.model;

import java.io.Serializable;

public class OrderProduct implements Serializable {
    private String name;
    private String amount;
    private String unit;
    private String money;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }

    public String getMoney() {
        return money;
    }
}
