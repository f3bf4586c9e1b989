/*
 * Serializable per-store group in a confirmed order: store name, delivery type label, delivery
 * time and the products grouped by brand.
 */
package com.ixrilor.shopkeeper.activity.dish.model;

import java.io.Serializable;
import java.util.List;

public class OrderProductDataNew implements Serializable {
    private String storename;
    private String delivertype_label;
    private String delivertime;
    /**
     * This adds a second level of grouping: store first, then brand through OrderProductData.
     */
    private List<OrderProductData> storeproductdata;

    public String getStorename() {
        return storename;
    }

    public String getDelivertype_label() {
        return delivertype_label;
    }

    public String getDelivertime() {
        return delivertime;
    }

    public List<OrderProductData> getStoreproductdata() {
        return storeproductdata;
    }
}
