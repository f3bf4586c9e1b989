/*
 * Holds one outgoing product entry as two strings, an sop_id and an amount, with a getter and a
 * setter for each.
 */
package com.ixrilor.shopkeeper.activity.order.model;

public class OrderOutSubmit  {

    private String sop_id;
    private String amount;

    public String getSop_id() {
        return sop_id;
    }

    public void setSop_id(String sop_id) {
        this.sop_id = sop_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
