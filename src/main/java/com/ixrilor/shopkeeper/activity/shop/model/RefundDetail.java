/*
 * Read-only holder for one refund's detail: order number, status label, the user's name and
 * mobile, paytype, remark, and three money fields (summoney, mustmoney, payreturnmoney), plus its
 * list of RefundMenu entries. The money values are strings, and nothing here works out one from
 * another.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

import java.util.List;

public class RefundDetail {
    private String ordernumber;
    private String status_label;
    private String username;
    private String mobile;
    private String paytype;
    private String remark;
    private String summoney;
    private String mustmoney;
    private String payreturnmoney;
    private List<RefundMenu> refundmenu;

    public String getOrdernumber() {
        return ordernumber;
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

    public String getPaytype() {
        return paytype;
    }

    public String getRemark() {
        return remark;
    }

    public String getSummoney() {
        return summoney;
    }

    public String getMustmoney() {
        return mustmoney;
    }

    public String getPayreturnmoney() {
        return payreturnmoney;
    }

    public List<RefundMenu> getRefundmenu() {
        return refundmenu;
    }
}
