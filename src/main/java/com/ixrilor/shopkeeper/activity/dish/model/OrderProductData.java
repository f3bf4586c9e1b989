/*
 * Groups a brand name with its OrderProduct list; Serializable like the items it holds.
 */
package com.ixrilor.shopkeeper.activity.dish.model;

import java.io.Serializable;
import java.util.List;

public class OrderProductData implements Serializable {
    private String brandname;
    private List<OrderProduct> products;

    public String getBrandname() {
        return brandname;
    }

    public List<OrderProduct> getProducts() {
        return products;
    }
}
