/*
 * Serializable holder for a single rule name; ActivityDetail holds a list of these.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

import java.io.Serializable;

public class ActivityRule implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
