/*
 * A product's id and name, both strings, readable only through their getters.
 */
package com.ixrilor.shopkeeper.activity.slide.model;

public class Product {
    private String product_id;
    private String product_name;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }
}
