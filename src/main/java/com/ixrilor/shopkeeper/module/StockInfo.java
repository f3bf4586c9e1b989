/*
 * Holds one product's stock line as strings, with id, name, format, amount and a check tag, each
 * read and written through plain accessors.
 */
package com.ixrilor.shopkeeper.module;

public class StockInfo {
    /**
     * The amount is text; a caller adjusting stock must parse it and write back a string.
     */
    private String amount;
    /**
     * Kept as a string rather than a boolean, so any marking logic compares text values outside
     * this class.
     */
    private String check_tag;
    private String product_format;
    private String product_id;
    private String product_name;

    public String getAmount() {
        return amount;
    }

    public String getCheck_tag() {
        return check_tag;
    }

    public String getProduct_format() {
        return product_format;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCheck_tag(String check_tag) {
        this.check_tag = check_tag;
    }

    public void setProduct_format(String product_format) {
        this.product_format = product_format;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

}
