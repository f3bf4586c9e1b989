/*
 * Read-only holder for one product of an order on the out-of-stock screen; sop_id is copied into
 * each submitted entry.
 */
package com.ixrilor.shopkeeper.activity.order.model;

public class OrderOut {
    private String sop_id;
    private String name;
    private String amount;

    public String getSop_id() {
        return sop_id;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}
