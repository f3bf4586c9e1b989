/*
 * Carries two totals, a money sum and an order sum, kept as strings so any numeric parsing is left
 * to the caller.
 */
package com.ixrilor.shopkeeper.module;

public class OrderCount {
    private String moneysum;
    private String ordersum;

    public String getMoneysum() {
        return moneysum;
    }

    public String getOrdersum() {
        return ordersum;
    }

    public void setMoneysum(String moneysum) {
        this.moneysum = moneysum;
    }

    public void setOrdersum(String ordersum) {
        this.ordersum = ordersum;
    }
}
