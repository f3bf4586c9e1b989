/*
 * One row of a quality feedback list: its fd_id, back_date, status label, order number and
 * product, all held as strings; product here is plain text, not a Product.
 */
package com.ixrilor.shopkeeper.activity.slide.model;

public class QualityFeedback {
    private String fd_id;
    private String back_date;
    private String status_label;
    private String ordernumber;
    private String product;

    public String getFd_id() {
        return fd_id;
    }

    public String getBack_date() {
        return back_date;
    }

    public String getStatus_label() {
        return status_label;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getProduct() {
        return product;
    }
}
