/*
 * Serializable product record with id, name, image and detail strings, plus a detailed object and
 * a list of formats. Serialization also needs ImageDetail, Formats and the list implementation to
 * be serializable.
 */
package com.ixrilor.shopkeeper.activity.dish.model;

import java.io.Serializable;
import java.util.List;

public class ProductTypeProduct implements Serializable {
    private String pid;
    private String pname;
    private String img;
    private String detail;
    private ImageDetail detailed;
    private List<Formats> formats;

    public String getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public String getImg() {
        return img;
    }

    public String getDetail() {
        return detail;
    }

    public ImageDetail getDetailed() {
        return detailed;
    }

    public List<Formats> getFormats() {
        return formats;
    }
}
