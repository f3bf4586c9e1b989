/*
 * Serializable order summary before payment: contact details, the money breakdown, a remark and
 * the products grouped per store. Every nested type, OrderProductDataNew, OrderProductData and
 * OrderProduct, also implements Serializable, so the whole graph can be serialized as long as the
 * list implementations themselves are serializable.
 */
package com.ixrilor.shopkeeper.activity.dish.model;

import java.io.Serializable;
import java.util.List;

public class OrderConfirm implements Serializable {
    private String linkman;
    private String mobile;
    private String address;
    /**
     * Amounts are strings exactly as received; nothing here checks that they add up to summoney.
     */
    private String productmoney;
    private String delivermoney;
    private String deduction;
    private String discountmoney;
    private String summoney;
    private String remark;
    private List<OrderProductDataNew> productdata;

    public String getLinkman() {
        return linkman;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getProductmoney() {
        return productmoney;
    }

    public String getDelivermoney() {
        return delivermoney;
    }

    public String getDeduction() {
        return deduction;
    }

    public String getDiscountmoney() {
        return discountmoney;
    }

    public String getSummoney() {
        return summoney;
    }

    public String getRemark() {
        return remark;
    }

    public List<OrderProductDataNew> getProductdata() {
        return productdata;
    }
}
