/*
 * Read-only order payment data: the order id and number, money and amount, all as strings.
 */
package com.ixrilor.shopkeeper.activity.dish.model;

public class OrderPay {
    private String order_id;
    private String ordernumber;
    private String money;
    private String amount;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getMoney() {
        return money;
    }

    public String getAmount() {
        return amount;
    }
}
