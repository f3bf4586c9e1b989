/*
 * Read-only entry pairing an id and a name with a remaining amount, each kept as the string
 * received rather than as a number.
 */
package com.ixrilor.shopkeeper.activity.coupon.model;

public class CouponPickUp {
    private String pft_id;
    private String pft_name;
    private String rest_amount;

    public String getPft_id() {
        return pft_id;
    }

    public String getPft_name() {
        return pft_name;
    }

    public String getRest_amount() {
        return rest_amount;
    }
}
