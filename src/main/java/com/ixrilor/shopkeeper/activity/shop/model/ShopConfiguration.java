/*
 * Mutable holder of shop settings, with a getter and a setter for every field, unlike the
 * read-only models beside it. business is an int and reads 0 until it is set; start_time, end_time
 * and up_price are strings.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

public class ShopConfiguration {
    private int business;
    private String start_time;
    private String end_time;
    private String up_price;

    public int getBusiness() {
        return business;
    }

    public void setBusiness(int business) {
        this.business = business;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getUp_price() {
        return up_price;
    }

    public void setUp_price(String up_price) {
        this.up_price = up_price;
    }
}
