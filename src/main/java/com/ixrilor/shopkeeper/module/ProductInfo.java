/*
 * Serializable record for one product with string descriptors, two ints and boxed float amounts;
 * two getters clamp or default their values instead of returning the raw field.
 */
package com.ixrilor.shopkeeper.module;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ProductInfo implements Serializable {
    private String format;
    private String name;
    private int number;
    private String pid;
    private int position;
    private String prebox;
    private Float preboxmoney;
    private Float price;
    private String unit;

    public String getFormat() {
        return format;
    }

    public String getName() {
        return name;
    }

    /**
     * Negative values read as 0, so after setNumber(-3) getNumber() gives 0 while the field itself
     * still holds -3.
     */
    public int getNumber() {
        return number < 0 ? 0 : number;
    }

    public String getPid() {
        return pid;
    }

    public int getPosition() {
        return position;
    }

    public String getPrebox() {
        return prebox;
    }

    public Float getPreboxmoney() {
        return preboxmoney;
    }

    /**
     * A null price reads as 0.0f; preboxmoney has no such default, so getPreboxmoney() may return
     * null and must be checked before unboxing.
     */
    public Float getPrice() {
        return price == null ? 0 : price;
    }

    public String getUnit() {
        return unit;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrebox(String prebox) {
        this.prebox = prebox;
    }

    public void setPreboxmoney(Float preboxmoney) {
        this.preboxmoney = preboxmoney;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
