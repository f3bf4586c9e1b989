/*
 * Read-only delivery option with an id, a type and a remark, all strings.
 */
package com.ixrilor.shopkeeper.activity.dish.model;

public class Deliver {
    private String id;
    private String type;
    private String remark;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }
}
