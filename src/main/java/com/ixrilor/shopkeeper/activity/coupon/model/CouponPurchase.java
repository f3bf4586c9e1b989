/*
 * Read-only entry pairing an id and a name with a remaining amount, each held as an unparsed
 * string.
 */
package com.ixrilor.shopkeeper.activity.coupon.model;

public class CouponPurchase {
    private String stk_id;
    private String stk_name;
    private String rest_amount;

    public String getStk_id() {
        return stk_id;
    }

    public String getStk_name() {
        return stk_name;
    }

    public String getRest_amount() {
        return rest_amount;
    }
}
