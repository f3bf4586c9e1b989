/*
 * Holds one line of item data as strings and ints. It is built either empty or from name, amount
 * and money, and getSplitName gives a copy of the name cut to ten characters for short display.
 */
package com.ixrilor.shopkeeper.module;

public class MenuItem {
    private String amount;
    private String format;
    private String money;
    private String name;
    private String prebox;
    private int preboxamount;
    private String unit;

    /**
     * Leaves every string field null and preboxamount 0, so callers fill values through the
     * setters.
     */
    public MenuItem() {

    }

    /**
     * Sets only name, amount and money; format, prebox, unit stay null and preboxamount stays 0.
     */
    public MenuItem(String name, String amount, String money) {
        this.name = name;
        this.amount = amount;
        this.money = money;
    }

    public String getAmount() {
        return amount;
    }

    public String getFormat() {
        return format;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getPrebox() {
        return prebox;
    }

    public int getPreboxamount() {
        return preboxamount;
    }

    /**
     * Returns at most the first 10 chars: a 14-char name yields its first 10, while a 7-char name
     * or null passes through unchanged. Length counts UTF-16 char units, not visible characters.
     */
    public String getSplitName() {
        return name != null && name.length() > 10 ? name.substring(0, 10) : name;
    }

    public String getUnit() {
        return unit;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrebox(String prebox) {
        this.prebox = prebox;
    }

    public void setPreboxamount(int preboxamount) {
        this.preboxamount = preboxamount;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
