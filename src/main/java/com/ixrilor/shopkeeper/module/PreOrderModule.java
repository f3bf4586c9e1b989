/*
 * Holds an address, a contact name, a mobile number, a delivery fee and a total as strings, plus a
 * list of delivery time strings. Values are stored and returned as given, with no checks.
 */
package com.ixrilor.shopkeeper.module;

import java.util.List;

public class PreOrderModule {

    private String address;
    private String delivermoney;
    /**
     * Unlike the other fields this holds a list of options, and it stays null until setDelivertime
     * is called, so read it with a null check.
     */
    private List<String> delivertime;
    private String linkman;
    private String mobile;
    private String summoney;

    public String getAddress() {
        return address;
    }

    public String getDelivermoney() {
        return delivermoney;
    }

    public List<String> getDelivertime() {
        return delivertime;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSummoney() {
        return summoney;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDelivermoney(String delivermoney) {
        this.delivermoney = delivermoney;
    }

    public void setDelivertime(List<String> delivertime) {
        this.delivertime = delivertime;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSummoney(String summoney) {
        this.summoney = summoney;
    }
}
