/*
 * Serializable holder of an activity type's name, type code and availability, where availability
 * is a string rather than a boolean; being Serializable, it can be put into an Intent or Bundle.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

import java.io.Serializable;

public class ActivityClassification implements Serializable {
    private String name;
    private String type;
    private String available;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getAvailable() {
        return available;
    }
}
