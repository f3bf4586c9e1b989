/*
 * Read-only brand entry with id, name, logo and a status id with its label, all strings.
 */
package com.ixrilor.shopkeeper.activity.main.model;

import java.io.Serializable;

public class Brand implements Serializable {
    private String brand_id;
    private String brand_name;
    private String brand_logo;
    private String status_id;
    private String status_label;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getStatus_id() {
        return status_id;
    }

    public String getStatus_label() {
        return status_label;
    }
}
