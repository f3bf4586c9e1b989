/*
 * Serializable holder for one brand image: a remote URL or local path, an attribute string, and
 * the label text that the submit grid shows over the image.
 */
package com.ixrilor.shopkeeper.activity.brand.model;

import java.io.Serializable;

public class BrandImage implements Serializable{

    private String img_url;
    private String img_attr;
    private String img_mark;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_attr() {
        return img_attr;
    }

    public void setImg_attr(String img_attr) {
        this.img_attr = img_attr;
    }

    public String getImg_mark() {
        return img_mark;
    }

    public void setImg_mark(String img_mark) {
        this.img_mark = img_mark;
    }
}
