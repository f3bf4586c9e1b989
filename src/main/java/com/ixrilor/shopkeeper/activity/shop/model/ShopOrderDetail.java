/*
 * Serializable holder for one shop order: number, position, status id and label, way, the
 * customer's name and mobile, pay and creation times, discount, total, and its list of
 * ShopOrderMenu packages. Serializing it succeeds only if ShopOrderMenu is Serializable too.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

import java.io.Serializable;
import java.util.List;

public class ShopOrderDetail implements Serializable {
    private String ordernumber;
    private String position;
    private String status_id;
    private String status_label;
    private String way;
    private String username;
    private String mobile;
    private String paytime;
    private String created;
    private String discount;
    private String summoney;
    private List<ShopOrderMenu> packages;

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getPosition() {
        return position;
    }

    public String getStatus_id() {
        return status_id;
    }

    public String getStatus_label() {
        return status_label;
    }

    public String getWay() {
        return way;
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

    public String getDiscount() {
        return discount;
    }

    public String getSummoney() {
        return summoney;
    }

    public List<ShopOrderMenu> getPackages() {
        return packages;
    }
}
