/*
 * Read-only holder for one customer order: number, position, the way label with its way_id, status
 * label, the user's name and mobile, and pay and creation times, all strings.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

public class UserOrder {
    private String ordernumber;
    private String position;
    private String way;
    private String way_id;
    private String status_label;
    private String username;
    private String mobile;
    private String paytime;
    private String created;

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getPosition() {
        return position;
    }

    public String getWay() {
        return way;
    }

    public String getWay_id() {
        return way_id;
    }

    public String getStatus_label() {
        return status_label;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getCreated() {
        return created;
    }
}
