/*
 * Read-only holder for one refund in a list: refund order number, position, username, status
 * label, paid and must amounts, and creation time. All are strings, so the amounts must be parsed
 * before they are compared or summed.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

public class Refund {
    private String rordernumber;
    private String position;
    private String username;
    private String status_label;
    private String paymoney;
    private String mustmoney;
    private String created;

    public String getRordernumber() {
        return rordernumber;
    }

    public String getPosition() {
        return position;
    }

    public String getUsername() {
        return username;
    }

    public String getStatus_label() {
        return status_label;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public String getMustmoney() {
        return mustmoney;
    }

    public String getCreated() {
        return created;
    }
}
