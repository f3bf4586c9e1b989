/*
 * Holds the full detail for one entry: contact and address strings, times, payment status and
 * type, amounts as strings, and a list of MenuItem lines under products. Like OrderDetailModule it
 * stores values as given and derives nothing from them, and the list starts empty and is passed by
 * reference in both directions.
 */
package com.ixrilor.shopkeeper.module;

import java.util.ArrayList;
import java.util.List;

public class ReserveDetailModule {
    private String address;
    /**
     * created and delivertime are raw strings; no time format is enforced or parsed here.
     */
    private String created;
    private String delivermoney;
    private String delivertime;
    private String linkman;
    private String mobile;
    private String ordernumber;
    private String paystatus;
    private String paytype;
    /**
     * Empty by default so getProducts() is non-null until setProducts(null); the getter returns
     * the live list and the setter keeps the caller's list rather than copying it.
     */
    private List<MenuItem> products = new ArrayList<MenuItem>();
    private String status;
    /**
     * Not recomputed from products or delivermoney; it is whatever was last set.
     */
    private String summoney;

    public String getAddress() {
        return address;
    }

    public String getCreated() {
        return created;
    }

    public String getDelivermoney() {
        return delivermoney;
    }

    public String getDelivertime() {
        return delivertime;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getMobile() {
        return mobile;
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

    public List<MenuItem> getProducts() {
        return products;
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

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDelivermoney(String delivermoney) {
        this.delivermoney = delivermoney;
    }

    public void setDelivertime(String delivertime) {
        this.delivertime = delivertime;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public void setProducts(List<MenuItem> products) {
        this.products = products;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummoney(String summoney) {
        this.summoney = summoney;
    }
}
