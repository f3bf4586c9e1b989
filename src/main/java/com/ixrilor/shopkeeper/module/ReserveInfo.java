/*
 * Summary row for one entry made of seven string fields; it has no product list or address, unlike
 * ReserveDetailModule, and stores each value unchanged.
 */
package com.ixrilor.shopkeeper.module;

public class ReserveInfo {
    private String created;
    private String delivertime;
    /**
     * id and ordernumber are separate fields, and nothing here keeps them consistent with each
     * other.
     */
    private String id;
    private String ordernumber;
    private String paystatus;
    private String paytype;
    /**
     * The total is text, so sorting or summing rows needs a numeric parse first.
     */
    private String summoney;

    public String getCreated() {
        return created;
    }

    public String getDelivertime() {
        return delivertime;
    }

    public String getId() {
        return id;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getSummoney() {
        return summoney;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDelivertime(String delivertime) {
        this.delivertime = delivertime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setSummoney(String summoney) {
        this.summoney = summoney;
    }
}
