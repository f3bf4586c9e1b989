/*
 * Serializable holder for an amount, an order id and an order number, all strings with plain
 * accessors.
 */
package com.ixrilor.shopkeeper.module;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes a default one from the class shape, and it
 * changes if fields are added or removed.
 */
@SuppressWarnings("serial")
public class PayInfo implements Serializable {
    private String money;
    private String order_id;
    private String ordernumber;

    public String getMoney() {
        return money;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }
}
