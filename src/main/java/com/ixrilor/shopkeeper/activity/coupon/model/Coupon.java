/*
 * Holds a coupon listing as two lists that Gson fills from the response keys pfks and stks,
 * matched by field name.
 */
package com.ixrilor.shopkeeper.activity.coupon.model;

import java.util.List;

public class Coupon {

    private List<CouponPickUp> pfks;
    private List<CouponPurchase> stks;

    public List<CouponPickUp> getPfks() {
        return pfks;
    }

    public void setPfks(List<CouponPickUp> pfks) {
        this.pfks = pfks;
    }

    public List<CouponPurchase> getStks() {
        return stks;
    }

    public void setStks(List<CouponPurchase> stks) {
        this.stks = stks;
    }
}
