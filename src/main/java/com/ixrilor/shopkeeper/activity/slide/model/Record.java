/*
 * One record with its apply time, status label and money amount, all strings read through getters
 * only.
 */
package com.ixrilor.shopkeeper.activity.slide.model;

public class Record {
    private String applytime;
    private String status_label;
    private String money;

    public String getApplytime() {
        return applytime;
    }

    public String getStatus_label() {
        return status_label;
    }

    public String getMoney() {
        return money;
    }
}
