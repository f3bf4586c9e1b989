/*
 * Describes one specification of a product: its id, label, sale and original prices, unit,
 * promotion status and label, and purchase quantities. Prices and buy_amount are kept as Strings
 * exactly as set, while amount is an int. The class does not link the two quantities or convert
 * between them. It implements Serializable, and since every field is a String or an int, the whole
 * object can be written by Java serialization.
 */
package com.ixrilor.shopkeeper.activity.dish.model;

import java.io.Serializable;

/**
 * 商品的详细数据的规格
 */

public class Formats implements Serializable{
    private String pf_id;       //商品规格的id
    private String format;  //商品规格
    private String sell_price;        //商品规格售价
    private String original_price;    //商品规格原价
    private String sell_unit;         //商品单位
    private String status_id;         //活动状态
    private String status_label;        //活动标签
    private String buy_amount;           //购买的数量
    /**
     * For a new instance amount starts at 0, independent of buy_amount.
     */
    private int amount;//数量

    public String getPf_id() {
        return pf_id;
    }

    public void setPf_id(String pf_id) {
        this.pf_id = pf_id;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getSell_unit() {
        return sell_unit;
    }

    public void setSell_unit(String sell_unit) {
        this.sell_unit = sell_unit;
    }

    public String getStatus_id() {
        return status_id;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public String getStatus_label() {
        return status_label;
    }

    public void setStatus_label(String status_label) {
        this.status_label = status_label;
    }

    public String getBuy_amount() {
        return buy_amount;
    }

    public void setBuy_amount(String buy_amount) {
        this.buy_amount = buy_amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
