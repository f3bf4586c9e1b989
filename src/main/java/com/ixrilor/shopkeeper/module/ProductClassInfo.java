/*
 * Groups a list of ProductInfo under one menutype string; the list starts empty, and getProduct
 * and setProduct share it by reference rather than copying it.
 */
package com.ixrilor.shopkeeper.module;

import java.util.ArrayList;
import java.util.List;

public class ProductClassInfo {
    private String menutype;
    private List<ProductInfo> product = new ArrayList<ProductInfo>();

    public String getMenutype() {
        return menutype;
    }

    public List<ProductInfo> getProduct() {
        return product;
    }

    public void setMenutype(String menutype) {
        this.menutype = menutype;
    }

    public void setProduct(List<ProductInfo> product) {
        this.product = product;
    }
}
