/*
 * Read-only holder for one order in the order list: id, order number, creation time, total amount
 * and status label, all strings, with getters and no setters.
 */
package com.ixrilor.shopkeeper.activity.order.model;

public class OrderList {
    private String order_id;
    private String ordernumber;
    private String created;
    private String summoney;
    private String status_label;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getCreated() {
        return created;
    }

    public String getSummoney() {
        return summoney;
    }

    public String getStatus_label() {
        return status_label;
    }
}
