/*
 * Serializable holder for one item in an order: omenuid, name, unit price, amount and money, all
 * strings; money is read as given rather than computed from price and amount.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

import java.io.Serializable;

public class ShopOrderMenuDetail implements Serializable {
    private String omenuid;
    private String name;
    private String price;
    private String amount;
    private String money;

    public String getOmenuid() {
        return omenuid;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getAmount() {
        return amount;
    }

    public String getMoney() {
        return money;
    }
}
