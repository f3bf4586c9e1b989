/*
 * Summary record for one order made of ten string fields with no list or nested object. Compared
 * with OrderDetailModule it lacks the menu lines, order number, payment type, confirm time and the
 * separate money breakdown, so a screen needing those must use the detail type.
 */
package com.ixrilor.shopkeeper.module;

public class OrderInfo {
    private String address;
    private String delivertime;
    private String mobile;
    private String name;
    private String order_id;
    /**
     * Times such as ordertime and delivertime are plain strings; no parsing, validation or
     * ordering by time happens in this class.
     */
    private String ordertime;
    private String paystatus;
    private String position;
    private String status;
    /**
     * The total is held as text, so comparing or adding order totals needs a numeric parse by the
     * caller first.
     */
    private String summoney;

    public String getAddress() {
        return address;
    }

    public String getDelivertime() {
        return delivertime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public String getPosition() {
        return position;
    }

    public String getStatus() {
        return status;
    }

    public String getSummoney() {
        return summoney;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDelivertime(String delivertime) {
        this.delivertime = delivertime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummoney(String summoney) {
        this.summoney = summoney;
    }
}
