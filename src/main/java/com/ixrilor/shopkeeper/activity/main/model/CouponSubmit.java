/*
 * Two Ticket lists, pfks and stks, grouped for submission. Unlike the read-only models it has
 * setters, so it can be filled in code before use.
 */
package com.ixrilor.shopkeeper.activity.main.model;

import java.util.List;

public class CouponSubmit {
    private List<Ticket> pfks;
    private List<Ticket> stks;

    public List<Ticket> getPfks() {
        return pfks;
    }

    public void setPfks(List<Ticket> pfks) {
        this.pfks = pfks;
    }

    public List<Ticket> getStks() {
        return stks;
    }

    public void setStks(List<Ticket> stks) {
        this.stks = stks;
    }
}
