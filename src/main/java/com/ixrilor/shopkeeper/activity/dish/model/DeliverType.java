/*
 * Read-only delivery settings for one store: the store's id and name, its Deliver options, and
 * three string lists of dates, start times and end times. It only holds these values and does not
 * check how the lists relate to one another.
 */
package com.ixrilor.shopkeeper.activity.dish.model;

import java.util.List;

public class DeliverType {
    private String storeid;
    private String storename;
    private List<Deliver> deliver;
    private List<String> deliverdate;
    private List<String> deliverstarttime;
    private List<String> deliverendtime;

    public String getStoreid() {
        return storeid;
    }

    public String getStorename() {
        return storename;
    }

    public List<Deliver> getDeliver() {
        return deliver;
    }

    public List<String> getDeliverdate() {
        return deliverdate;
    }

    public List<String> getDeliverstarttime() {
        return deliverstarttime;
    }

    public List<String> getDeliverendtime() {
        return deliverendtime;
    }
}
