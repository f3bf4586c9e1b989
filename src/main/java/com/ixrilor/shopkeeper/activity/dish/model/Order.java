/*
 * Read-only order record: ids, status, creation time, contact details, total money and the
 * products grouped by brand. Every scalar is kept as a string, so any arithmetic or date handling
 * must parse it first.
 */
package com.ixrilor.shopkeeper.activity.dish.model;

import java.util.List;

public class Order {
    private String order_id;
    private String ordernumber;
    private String status_id;
    private String status_label;
    private String created;
    private String linkman;
    private String mobile;
    private String address;
    private String summoney;
    /**
     * Products are nested under OrderProductData, with one entry per brand name and that brand's
     * products inside it.
     */
    private List<OrderProductData> productdata;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getStatus_id() {
        return status_id;
    }

    public String getStatus_label() {
        return status_label;
    }

    public String getCreated() {
        return created;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getSummoney() {
        return summoney;
    }

    public List<OrderProductData> getProductdata() {
        return productdata;
    }
}
