/*
 * An area's id and name as strings, read only through getters.
 */
package com.ixrilor.shopkeeper.activity.system.model;

public class Area {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
