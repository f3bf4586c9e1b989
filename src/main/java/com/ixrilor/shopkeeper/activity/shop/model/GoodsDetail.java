/*
 * Holder for one product: id, name, image, stock, sale and original prices, and status id and
 * label, all strings. The stock field is the only one with a setter, so it is the only value that
 * can change after the object is filled.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

public class GoodsDetail {
    private String mid;
    private String name;
    private String img;
    private String stock;
    private String sale_price;
    private String org_price;
    private String status_id;
    private String status_label;

    public String getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getStock() {
        return stock;
    }

    /**
     * Replaces the stored stock string as given, with no check that it is a number.
     */
    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getOrg_price() {
        return org_price;
    }

    public String getStatus_id() {
        return status_id;
    }

    public String getStatus_label() {
        return status_label;
    }
}
