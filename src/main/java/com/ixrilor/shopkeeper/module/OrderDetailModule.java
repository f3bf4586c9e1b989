/*
 * Describes one order in full: customer and delivery strings, several money amounts and times, and
 * a list of MenuItem lines. Every scalar is stored exactly as the string it was given, so totals
 * such as summoney are not computed from the other money fields here. The menus list starts as an
 * empty ArrayList and is handed out by reference, so callers may add to it directly or replace it
 * whole.
 */
package com.ixrilor.shopkeeper.module;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailModule {
    private String address;
    private String confirmtime;
    /**
     * Every money-like field here is a string, so format and rounding are whatever the setter
     * received.
     */
    private String couponmoney;
    private String delivermoney;
    private String delivertime;
    /**
     * menuamount and menumoney sit beside the menus list but are not recomputed when that list
     * changes.
     */
    private String menuamount;
    private String menumoney;
    /**
     * Starts as an empty list so getMenus() is non-null until setMenus is given null.
     */
    private List<MenuItem> menus = new ArrayList<MenuItem>();
    private String mobile;
    private String name;
    private String order_id;
    private String ordernumber;
    private String ordertime;
    private String paystatus;
    private String paytype;
    private String position;
    private String status;
    private String summoney;

    public String getAddress() {
        return address;
    }

    public String getConfirmtime() {
        return confirmtime;
    }

    public String getCouponmoney() {
        return couponmoney;
    }

    public String getDelivermoney() {
        return delivermoney;
    }

    public String getDelivertime() {
        return delivertime;
    }

    public String getMenuamount() {
        return menuamount;
    }

    public String getMenumoney() {
        return menumoney;
    }

    /**
     * Returns the live list, not a copy: adding or removing through it changes this order's lines.
     */
    public List<MenuItem> getMenus() {
        return menus;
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

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public String getPaytype() {
        return paytype;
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

    public void setConfirmtime(String confirmtime) {
        this.confirmtime = confirmtime;
    }

    public void setCouponmoney(String couponmoney) {
        this.couponmoney = couponmoney;
    }

    public void setDelivermoney(String delivermoney) {
        this.delivermoney = delivermoney;
    }

    public void setDelivertime(String delivertime) {
        this.delivertime = delivertime;
    }

    public void setMenuamount(String menuamount) {
        this.menuamount = menuamount;
    }

    public void setMenumoney(String menumoney) {
        this.menumoney = menumoney;
    }

    /**
     * Keeps the given reference rather than copying into the old list, so later changes to the
     * caller's list show here, and passing null makes getMenus() return null.
     */
    public void setMenus(List<MenuItem> menus) {
        this.menus = menus;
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

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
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
