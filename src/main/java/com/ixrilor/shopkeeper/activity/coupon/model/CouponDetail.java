/*
 * Read-only record of a date-time, a count and a unit, all kept as the strings received, with no
 * parsing.
 */
package com.ixrilor.shopkeeper.activity.coupon.model;

public class CouponDetail {
    private String datetime;
    private String nums;
    private String unit;

    public String getDatetime() {
        return datetime;
    }

    public String getNums() {
        return nums;
    }

    public String getUnit() {
        return unit;
    }
}
