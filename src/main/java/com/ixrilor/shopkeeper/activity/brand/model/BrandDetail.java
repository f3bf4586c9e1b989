/*
 * Serializable brand record with an id, a name, a description and an example text. It has only
 * private fields and getters, so its values can only be set by deserialization or reflection.
 */
package com.ixrilor.shopkeeper.activity.brand.model;

import java.io.Serializable;

public class BrandDetail implements Serializable {
    private String brand_id;
    private String brand_name;
    private String description;
    private String example;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getDescription() {
        return description;
    }

    public String getExample() {
        return example;
    }
}
