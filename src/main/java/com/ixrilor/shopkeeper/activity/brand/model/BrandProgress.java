/*
 * Read-only pairing of a label with its list of BrandImage pictures, the same image type that
 * BrandGridAdapter shows.
 */
package com.ixrilor.shopkeeper.activity.brand.model;

import com.ixrilor.shopkeeper.activity.brand.model.BrandImage;

import java.util.List;

public class BrandProgress {
    private String label;
    private List<BrandImage> img;

    public String getLabel() {
        return label;
    }

    public List<BrandImage> getImg() {
        return img;
    }
}
